/*
 * Lets a user post a new rental listing, or edit one when the intent's id is not 0. initViews
 * requests the option lists and, when editing, the stored listing. Each server answer comes back
 * through onNext under its request name, and the form is filled once both have arrived, since
 * stored values are mapped to labels through the options. Choosers open dialogs or action sheets
 * that keep both the label shown and the value sent. Each newly picked photo is uploaded right
 * away and its server URL is kept in Urlmap under its local path; submitting builds one request
 * from the form state and those URLs.
 */
package com.zenbetia.phfc.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.CheckboxGridAdapter;
import com.zenbetia.phfc.adapter.PhotoAdapter;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.dialog.HouseTypeDialog;
import com.zenbetia.phfc.dialog.MultipleFloorDialog;
import com.zenbetia.phfc.dialog.PayTypeDialog;
import com.zenbetia.phfc.dialog.SingleFloorDialog;
import com.zenbetia.phfc.dialog.StructureDialog;
import com.zenbetia.phfc.entity.EditRentHouseBean;
import com.zenbetia.phfc.entity.LogoBean;
import com.zenbetia.phfc.entity.RentOptionBean;
import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.entity.SearchUseBean;
import com.zenbetia.phfc.listener.RecyclerItemClickListener;
import com.zenbetia.phfc.utils.DialogUtils;
import com.zenbetia.phfc.utils.ImageCompress;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.PermissionsChecker;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.NoScrollGridView;
import com.zenbetia.phfc.widget.photopicker.PhotoPicker;
import com.zenbetia.phfc.widget.photopicker.PhotoPreview;
import com.zenbetia.phfc.widget.photopicker.utils.ImageCaptureManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.UploadApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 发布出租页
 */

public class ReleasedForRentActivity extends RxBaseActivity {

    /**
     * Every id here must exist in the layout, because the binder looks each one up as a required
     * view and casts it to the declared type.
     */
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.edt_title)
    EditText edtTitle;
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.tv_houseType)
    TextView tvHouseType;
    @Bind(R.id.edt_size)
    EditText edtSize;
    @Bind(R.id.edt_garage_size)
    EditText edtGarageSize;
    @Bind(R.id.edt_bike_garage)
    EditText edtBikeGarage;
    @Bind(R.id.tv_structure)
    TextView tvStructure;
    @Bind(R.id.edt_price)
    EditText edtPrice;
    @Bind(R.id.tv_pricetype)
    TextView tvPriceType;
    @Bind(R.id.tv_rent_type)
    TextView tvRentType;
    @Bind(R.id.tv_sexneed)
    TextView tvSexneed;
    @Bind(R.id.tv_rent_time)
    TextView tvRentTime;
    @Bind(R.id.tv_paytype)
    TextView tvPayType;
    @Bind(R.id.tv_floor_type)
    TextView tvFloorType;
    @Bind(R.id.tv_floor)
    TextView tvFloor;
    @Bind(R.id.tv_fixtrue)
    TextView tvFixtrue;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_direction)
    TextView tvDirection;
    @Bind(R.id.gv)
    NoScrollGridView gv;
    @Bind(R.id.edt_description)
    EditText edtDesc;
    @Bind(R.id.btn_post)
    Button btnPost;
    @Bind(R.id.rv_photos)
    RecyclerView rvPhotos;
    @Bind(R.id.tv_owner)
    TextView tvOwner;
    @Bind(R.id.edt_owner)
    EditText edtOwner;
    @Bind(R.id.edt_mobile)
    EditText edtMobile;
    @Bind(R.id.tv_attention)
    TextView tvAttention;

    /**
     * Null until the getOption answer arrives. The chooser dialogs, initGridView and the label
     * lookups in initEditRentHouseDetail all read from it, so those paths assume it has been
     * loaded.
     */
    private RentOptionBean rentOptionBean;//出租选项
    private LogoBean logoBean;
    /**
     * Image objects of the listing being edited. When photos are never changed, the edit request
     * resends these as they are instead of rebuilding them from Urlmap.
     */
    private List<LogoBean> piclist = new ArrayList<>();
    /**
     * The last chosen index of each HouseTypeDialog list, handed back to the dialog when it is
     * opened again.
     */
    private int pos_houseType = 0;
    private int pos_rentTime = 0;
    private int pos_fixtrue = 0;
    private int pos_year = 0;
    private int pos_direction = 0;

    /**
     * Labels shown in the action sheets, filled in option order. Because of that, a sheet position
     * p also indexes the matching option in rentOptionBean, which is where its value is read.
     */
    private List<String> priceTypeList = new ArrayList<>();
    private List<String> rentTypeList = new ArrayList<>();
    private List<String> sexneedList = new ArrayList<>();

    /**
     * Index 0 is the one-floor layout and index 1 the multi-floor one. The tv_floor case compares
     * the label text against these exact strings to pick a dialog, and initEditRentHouseDetail
     * picks the index by whether the start and end floors match.
     */
    private String[] floorTypes = {"单层", "跃层"};

    /**
     * After initGridView this is the same list object as the options' configure list, with the
     * select-all entry inserted at index 0. It therefore holds one more entry than the server
     * sent.
     */
    private List<SearchUseBean> configureList = new ArrayList<>();
    private CheckboxGridAdapter checkboxGridAdapter;
    /**
     * Comma-joined values of the ticked configure options, without the select-all entry, and empty
     * when nothing is ticked. Sent as configure.
     */
    private String configureStr = "";
    private String[] configureStrArray;
    private EditRentHouseBean editBean;

    private ImageCaptureManager captureManager;
    private PhotoAdapter photoAdapter;
    /**
     * Shared with photoAdapter, which is given this list instance. It is therefore only changed in
     * place (clear, addAll, retainAll), each time followed by notifyDataSetChanged.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * The selection as of the last upload result, less the photos deselected since. The next
     * picker result is diffed against it.
     */
    private List<String> beforeSelect = new ArrayList<>();
    /**
     * Rebuilt on every submit and sent as fyimages.
     */
    private List<LogoBean> fyimageslist = new ArrayList<>();
    /**
     * Path of the last compressed upload file, or empty when compression threw.
     */
    private String    path       = "";
    /**
     * Turns true on any picker or preview result and then stays true. It decides whether an edit
     * submit waits on uploads and whether fyimages comes from piclist or from Urlmap.
     */
    private boolean isChangePic = false;

    /**
     * Maps each selected photo to its server URL; the key is a local path, or a remote URL mapped
     * to itself. A local entry appears only when its upload answer reaches onNext, so while
     * uploads are running the map has fewer entries than selectedPhotos.
     */
    private Map<String, String> Urlmap = new HashMap<>();

    /**
     * renttype and sexneed hold string values from SearchUseBean options, while priceType,
     * rentTime and year hold int values from SearchTypeBean options.
     */
    private String renttype;//租赁方式
    private String fileurl;
    private String sexneed;
    private int priceType;
    private int rentTime;
    private int paytype1;
    private int paytype2;
    /**
     * Start, end and total floors. A one-floor pick stores the same number in floor_s and floor_e:
     * floor 5 of 18 gives 5, 5 and 18.
     */
    private int floor_s;
    private int floor_e;
    private int floor_a;
    private int year;
    /**
     * 0 means a new listing. Any other value is the id of the listing being edited, read from the
     * intent and added to the submit request.
     */
    private int id;
    private int structure_1, structure_2, structure_3;

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_PERMISSION = 0x04;
    private PermissionsChecker mPermissionsChecker;
    /**
     * Request code for the village chooser, answered in onActivityResult.
     */
    private static final int VILLAGE = 10001;

    /**
     * Dispatches every server answer by the request name it was sent under. Names other than the
     * four fixed ones are image uploads, whose request name is the photo's local path as set in
     * UploadPics.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "getOption":
                rentOptionBean = JSON.parseObject(resulte, RentOptionBean.class);
                // Preselects the first price type, so a new listing sends a priceType even if the
                // sheet is never opened. This needs a non-empty pricetype list.
                tvPriceType.setText(rentOptionBean.getPricetype().get(0).getName());
                priceType = rentOptionBean.getPricetype().get(0).getValue();
                priceTypeList.clear();
                for (SearchTypeBean bean : rentOptionBean.getPricetype()) {
                    priceTypeList.add(bean.getName());
                }
                // Rent type and sex requirement start empty and are sent as empty strings until
                // chosen.
                renttype = "";
                rentTypeList.clear();
                for (SearchUseBean bean : rentOptionBean.getRenttype()) {
                    rentTypeList.add(bean.getName());
                }
                sexneed = "";
                sexneedList.clear();
                for (SearchUseBean bean : rentOptionBean.getSexneed()) {
                    sexneedList.add(bean.getName());
                }
                // initGridView must come before initEditRentHouseDetail, which ticks boxes through
                // the checkboxGridAdapter created there.
                initGridView();
                // An edit detail that came back first is filled in now.
                if (editBean != null) {
                    initEditRentHouseDetail(editBean);
                }
                break;
            case "ReleasedForRent":
                ToastUtil.showShort(this, resulte);
                // Posts ReleasedForRent on RxBus for listeners elsewhere, then closes the screen.
                RxBus.getInstance().post("ReleasedForRent");
                finish();
                break;
            case "editRentHouseDetail":
                // Edit details are mapped back to labels through rentOptionBean, so they are filled
                // in here only when the option response has been handled; else that response does it.
                editBean = JSON.parseObject(resulte, EditRentHouseBean.class);
                if (rentOptionBean != null) {
                    initEditRentHouseDetail(editBean);
                }
                break;
            case "editRentHouse":
                ToastUtil.showShort(this, resulte);
                RxBus.getInstance().post("EditRentHouse");
                finish();
                break;
            default:
                // 图片上传结果，mothead 为本地图片路径
                fileurl = (String) JSON.parseObject(resulte).get("fileurl");
                Urlmap.put(mothead, fileurl);
                beforeSelect.clear();
                beforeSelect.addAll(selectedPhotos);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_released_for_rent;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Options are requested first. The edit detail requested below may still arrive before
        // them, and onNext handles that order.
        getOption();
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        // Photos are laid out in three vertical staggered columns.
        rvPhotos.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvPhotos.setAdapter(photoAdapter);
        rvPhotos.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        final int itemViewType = photoAdapter.getItemViewType(position);
                        // View type 1 opens the photo picker. Any other cell opens the preview at
                        // the tapped position, and onActivityResult handles the selection either
                        // one returns.
                        if (itemViewType == 1) {
                            initAlertView();
                        } else {
                            PhotoPreview.builder()
                                    .setPhotos(selectedPhotos)
                                    .setCurrentItem(position)
                                    .start(ReleasedForRentActivity.this);
                        }
                    }
                })
        );
        // The starting intent must carry id as a numeric string, with "0" for a new listing;
        // parseInt throws on a missing or non-numeric value.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        // Edit mode fetches the stored listing and relabels the title and the post button.
        if (id != 0) {
            EditSecondHouseDetail();
            btnPost.setText("提交修改");
            tvMid.setText("修改出租");
        }
    }

    @Override
    public void initToolBar() {
        tvMid.setText("发布出租");
        tvOwner.setText("房东姓名");
        tvAttention.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for every bound click, chosen by view id. The chooser cases that read
     * rentOptionBean assume the option answer has already arrived.
     */
    @OnClick({R.id.tv_village, R.id.tv_pricetype, R.id.btn_post, R.id.tv_houseType, R.id.tv_rent_type,
            R.id.tv_sexneed, R.id.tv_rent_time, R.id.tv_paytype, R.id.tv_floor_type, R.id.tv_year,
            R.id.tv_floor, R.id.iv_left, R.id.tv_fixtrue, R.id.tv_direction, R.id.tv_structure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_village:
                Bundle bundle = new Bundle();
                // The current village text is passed to the chooser, whose pick comes back as the
                // info extra under VILLAGE.
                bundle.putString("village", tvVillage.getText().toString().trim());
                startActivityForResult(bundle, VILLAGE, ChooseVillageActivity.class);
                break;
            case R.id.tv_houseType:
                HouseTypeDialog houseTypeDialog = new HouseTypeDialog(this, rentOptionBean.getType(), pos_houseType);
                houseTypeDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {
                        // House type keeps only its label and position, and the label text itself
                        // is what ReleasedForRent sends as type.
                        tvHouseType.setText(bean.getName());
                        pos_houseType = postion;
                        LogUtil.d("房屋类型：" + bean.getName());
                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {
                    }
                });
                houseTypeDialog.show();
                DialogUtils.getBottom(houseTypeDialog);
                break;
            case R.id.tv_pricetype:
                AlertView alertView = new AlertView(null, null, "取消", null, priceTypeList.toArray(new String[priceTypeList.size()]),
                        ReleasedForRentActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position -1 is skipped, so cancelling keeps the earlier choice. Because
                        // priceTypeList was filled in option order, position 2 shows
                        // priceTypeList[2] and stores the value of pricetype option 2.
                        if (position != -1) {
                            tvPriceType.setText(priceTypeList.get(position));
                            priceType = rentOptionBean.getPricetype().get(position).getValue();
                            LogUtil.d("租金：" + priceTypeList.get(position) + "---" + priceType);
                        }
                    }
                });
                alertView.show();
                break;
            case R.id.tv_rent_type:
                AlertView alertView1 = new AlertView(null, null, "取消", null, rentTypeList.toArray(new String[rentTypeList.size()]),
                        ReleasedForRentActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            tvRentType.setText(rentTypeList.get(position));
                            // renttype takes the option's string value, not its label: picking
                            // position 1 stores the value of renttype option 1.
                            renttype = rentOptionBean.getRenttype().get(position).getValue();
                            LogUtil.d("租赁方式：" + rentTypeList.get(position) + "---" + renttype);
                        }
                    }
                });
                alertView1.show();
                break;
            case R.id.tv_sexneed:
                AlertView alertView2 = new AlertView(null, null, "取消", null, sexneedList.toArray(new String[sexneedList.size()]),
                        ReleasedForRentActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            tvSexneed.setText(sexneedList.get(position));
                            sexneed = rentOptionBean.getSexneed().get(position).getValue();
                            LogUtil.d("性别限制：" + sexneedList.get(position) + "---" + sexneed);
                        }
                    }
                });
                alertView2.show();
                break;
            case R.id.tv_rent_time:
                // The rent time and build year lists use the SearchTypeBean callback, so only the
                // second onClick does anything, and both of these dialogs are built with the extra
                // true argument.
                HouseTypeDialog rentTimeDialog = new HouseTypeDialog(this, rentOptionBean.getTimeneed(), pos_rentTime, true);
                rentTimeDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {

                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {
                        tvRentTime.setText(bean.getName());
                        rentTime = bean.getValue();
                        pos_rentTime = postion;
                        LogUtil.d("租期：" + bean.getName() + "---" + rentTime);
                    }
                });
                rentTimeDialog.show();
                DialogUtils.getBottom(rentTimeDialog);
                break;
            case R.id.tv_paytype:
                final PayTypeDialog payTypeDialog = new PayTypeDialog(this, 1, 12);
                payTypeDialog.setOnItemChooseListener(new PayTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(int paytype_1, int paytype_2) {
                        paytype1 = paytype_1;
                        paytype2 = paytype_2;
                        // Both picked counts are stored for the request and also shown together in
                        // one label.
                        tvPayType.setText("付" + paytype1 + "  |  押" + paytype2);
                    }
                });
                payTypeDialog.show();
                DialogUtils.getBottom(payTypeDialog);
                break;
            case R.id.btn_post:
                // An edit whose photos were never touched goes straight to the edit request and
                // reuses piclist. A new listing, or an edit with changed photos, first goes
                // through btnPost, which checks that every selected photo has an uploaded URL.
                if (id != 0) {
                    if (isChangePic) {
                        btnPost(false);
                    } else {
                        ReleasedForRent("editRentHouse", "https://api.rent-portal.example/v1/UserPublic/editRentHouse");
                    }
                } else {
                    btnPost(true);
                }
                break;
            case R.id.tv_fixtrue:
                HouseTypeDialog fixtrueDialog = new HouseTypeDialog(this, rentOptionBean.getFixtrue(), pos_fixtrue);
                fixtrueDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {
                        tvFixtrue.setText(bean.getName());
                        pos_fixtrue = postion;
                        LogUtil.d("装修程度：" + bean.getName());
                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {
                    }
                });
                fixtrueDialog.show();
                DialogUtils.getBottom(fixtrueDialog);
                break;
            case R.id.tv_floor_type:
                AlertView floorTypeView = new AlertView("楼层楼型", null, "取消", null, floorTypes,
                        ReleasedForRentActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            // A new floor type clears the floor text and switches the hint to the
                            // matching format. floor_s, floor_e and floor_a keep their last values
                            // until the floor dialog is used again.
                            tvFloorType.setText(floorTypes[position]);
                            tvFloor.setText("");
                            if (position == 0) {
                                tvFloor.setHint("第□层 | 共□层");
                            } else {
                                tvFloor.setHint("第□至□层 | 共□层");
                            }
                        }
                    }
                });
                floorTypeView.show();
                break;
            case R.id.tv_floor:
                // A floor type must be chosen first, and its label then picks the one-floor dialog
                // or the range dialog.
                if (TextUtils.isEmpty(tvFloorType.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请先选择楼层类型");
                    return;
                }
                if ("单层".equals(tvFloorType.getText().toString().trim())) {
                    SingleFloorDialog singleFloorDialog = new SingleFloorDialog(this, 1, 50);
                    singleFloorDialog.setOnItemChooseListener(new SingleFloorDialog.OnItemChooseListener() {
                        @Override
                        public void onClick(int floor_1, int floor_3) {
                            // One floor: floor_1 is both the start and the end, and floor_3 is the
                            // total.
                            floor_s = floor_1;
                            floor_e = floor_1;
                            floor_a = floor_3;
                            tvFloor.setText("第" + floor_s + "层  |  共" + floor_a + "层");
                        }
                    });
                    singleFloorDialog.show();
                    DialogUtils.getBottom(singleFloorDialog);
                } else if ("跃层".equals(tvFloorType.getText().toString().trim())) {
                    MultipleFloorDialog multipleFloorDialog = new MultipleFloorDialog(this, 1, 50);
                    multipleFloorDialog.setOnItemChooseListener(new MultipleFloorDialog.OnItemChooseListener() {
                        @Override
                        public void onClick(int floor_1, int floor_2, int floor_3) {
                            // Range: floor_1 to floor_2 out of floor_3 floors, so 3, 4 and 10 give
                            // the label for floors 3 to 4 of 10.
                            floor_s = floor_1;
                            floor_e = floor_2;
                            floor_a = floor_3;
                            tvFloor.setText("第" + floor_s + "至" + floor_e + "层  |  共" + floor_a + "层");
                        }
                    });
                    multipleFloorDialog.show();
                    DialogUtils.getBottom(multipleFloorDialog);
                }
                break;
            case R.id.tv_year:
                HouseTypeDialog yearDialog = new HouseTypeDialog(this, rentOptionBean.getBuild_at(), pos_year, true);
                yearDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {

                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {
                        tvYear.setText(bean.getName());
                        // year is the option's int value, and ReleasedForRent sends build_at only
                        // when it is not 0.
                        year = bean.getValue();
                        pos_year = postion;
                        LogUtil.d("建造年份：" + bean.getName() + "---" + year);
                    }
                });
                yearDialog.show();
                DialogUtils.getBottom(yearDialog);
                break;
            case R.id.tv_direction:
                HouseTypeDialog directionDialog = new HouseTypeDialog(this, rentOptionBean.getDirection(), pos_direction);
                directionDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {
                        // Only the label and position are kept, and the label text is what gets
                        // sent as direction.
                        tvDirection.setText(bean.getName());
                        pos_direction = postion;
                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {
                    }
                });
                directionDialog.show();
                DialogUtils.getBottom(directionDialog);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_structure:
                StructureDialog structureDialog = new StructureDialog(this, rentOptionBean.getStructure_1(), rentOptionBean.getStructure_2(), rentOptionBean.getStructure_3());
                structureDialog.setOnItemChooseListener(new StructureDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchTypeBean bean_1, SearchTypeBean bean_2, SearchTypeBean bean_3) {
                        // The three values are kept for the request and formatted into the label
                        // through the house_structure string resource.
                        structure_1 = bean_1.getValue();
                        structure_2 = bean_2.getValue();
                        structure_3 = bean_3.getValue();
                        tvStructure.setText(getString(R.string.house_structure, structure_1, structure_2, structure_3));
                        LogUtil.d("户型结构：" + tvStructure.getText().toString().trim());
                    }
                });
                structureDialog.show();
                DialogUtils.getBottom(structureDialog);
                break;
        }
    }

    /**
     * Submits straight away when Urlmap has as many entries as selectedPhotos, meaning every photo
     * has a server URL. Otherwise it first cuts the selection down to the uploaded photos and asks
     * whether to go on, and uploads still running count as missing here. For example, 3 selected
     * with 2 answered gives 2 ≠ 3, so the third photo is dropped; answering no leaves it dropped
     * without submitting.
     */
    private void btnPost(final boolean isReleased) {
        if (Urlmap.size() == selectedPhotos.size()) {
            if (isReleased) {
                ReleasedForRent("ReleasedForRent", "https://api.rent-portal.example/v1/UserPublic/addRentHouse");
            } else {
                ReleasedForRent("editRentHouse", "https://api.rent-portal.example/v1/UserPublic/editRentHouse");
            }
        } else {
            // 只保留已上传成功的图片
            selectedPhotos.retainAll(Urlmap.keySet());
            photoAdapter.notifyDataSetChanged();
            new AlertDialog.Builder(ReleasedForRentActivity.this)
                    .setTitle("部分图上传失败，失败图片已移除是否继续发布？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    if (isReleased) {
                        ReleasedForRent("ReleasedForRent", "https://api.rent-portal.example/v1/UserPublic/addRentHouse");
                    } else {
                        ReleasedForRent("editRentHouse", "https://api.rent-portal.example/v1/UserPublic/editRentHouse");
                    }
                }
            })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Puts a select-all entry in front of the configure options and binds them to the grid. Each
     * tap flips the tapped entry, or every entry for select-all, then rebuilds configureStr from
     * the ticked values.
     */
    private void initGridView() {
        configureList = rentOptionBean.getConfigure();
        SearchUseBean bean = new SearchUseBean();
        bean.setName("全选/取消");
        bean.setValue("全选/取消");
        // This inserts into the options' own list, since configureList is that same object. That
        // is why the edit code compares against its size minus one.
        configureList.add(0, bean);
        checkboxGridAdapter = new CheckboxGridAdapter(this, configureList, R.layout.item_checkbox);
        gv.setAdapter(checkboxGridAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox cb = (CheckBox) view.findViewById(R.id.checkbox);
                if ("全选/取消".equals(cb.getText().toString())) {
                    // The code writes the opposite of the box's current state. A checked
                    // select-all therefore clears every entry, index 0 included, and an unchecked
                    // one ticks them all.
                    if (cb.isChecked()) {
                        for (int i = 0; i < configureList.size(); i++) {
                            checkboxGridAdapter.getIsSelected().put(i, false);
                        }
                    } else {
                        for (int i = 0; i < configureList.size(); i++) {
                            checkboxGridAdapter.getIsSelected().put(i, true);
                        }
                    }
                } else {
                    // A single entry is flipped the same way, by storing the opposite of its shown
                    // state.
                    if (cb.isChecked()) {
                        checkboxGridAdapter.getIsSelected().put(position, false);
                    } else {
                        checkboxGridAdapter.getIsSelected().put(position, true);
                    }
                }
                checkboxGridAdapter.notifyDataSetChanged();
                // Joins the values of all ticked entries, drops the trailing comma, then strips
                // the select-all value with the comma after it. For example, ticked select-all, a
                // and b join to the select-all value followed by ,a,b, which strips to a,b;
                // select-all ticked alone strips to an empty string.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < configureList.size(); i++) {
                    if (checkboxGridAdapter.getIsSelected().get(i)) {
                        stringBuffer.append(configureList.get(i).getValue() + ",");
                    }
                }
                if (!stringBuffer.toString().isEmpty()) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    configureStr = stringBuffer.toString().replaceAll("全选/取消,?", "");
                } else {
                    configureStr = "";
                }
            }
        });
    }

    /**
     * Opens the picker with the camera option, up to 10 photos and the current selection
     * pre-ticked. Its result arrives in onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    private void initAlertView() {
        PhotoPicker.builder()
                .setShowCamera(true)
                .setPhotoCount(10)
                .setSelected(selectedPhotos)
                .start(ReleasedForRentActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                isChangePic = true;
                List<String> photoList = null;
                if (data != null) {
                    // Picker and preview both return the whole new selection, which replaces
                    // selectedPhotos in place. A missing list leaves the selection empty.
                    photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                if (photoList != null) {
                    selectedPhotos.addAll(photoList);
                }
                // 1 = 之前已选，2 = 仍然保留；新增的图片直接上传
                Map<String, Integer> mapTemp = new HashMap<>(this.beforeSelect.size());
                LogUtil.d("before大小：" + beforeSelect.size());
                for (String p : this.beforeSelect) {
                    mapTemp.put(p, 1);
                }
                for (String s : selectedPhotos) {
                    if (mapTemp.get(s) != null) {
                        mapTemp.put(s, 2);
                    } else {
                        if (s.contains("http://")) {
                            mapRemotePhoto(s, s);
                        } else {
                            UploadPics(s, s);
                        }
                    }
                }
                // 移除已被取消选择的图片
                for (Map.Entry<String, Integer> m : mapTemp.entrySet()) {
                    // An entry still at 1 was deselected, so it leaves the snapshot and its Urlmap
                    // entry is dropped; in the example that is a.
                    if (m.getValue() == 1) {
                        beforeSelect.remove(m.getKey());
                        // Removes the matching key through the key set's iterator while scanning
                        // it, which avoids a concurrent modification error.
                        Iterator<String> items = Urlmap.keySet().iterator();
                        while (items.hasNext()) {
                            Object ele = items.next();
                            if (ele.equals(m.getKey())) {
                                items.remove();
                                LogUtil.d("urlmap删除item:" + ele);
                            }
                        }
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
            if (requestCode == VILLAGE) {
                // Shows the village the chooser returned in its info extra.
                tvVillage.setText(data.getStringExtra("info"));
            }
        }
    }

    /**
     * Does the same bookkeeping as an upload answer in onNext, but at once for a remote URL: map
     * it, then snapshot the selection into beforeSelect.
     */
    private void mapRemotePhoto(String key, String value) {
        Urlmap.put(key, value);
        beforeSelect.clear();
        beforeSelect.addAll(selectedPhotos);
    }

    /**
     * Fills the form from a stored listing, turning stored values back into labels by scanning the
     * matching option list. With no match a label keeps its previous text, so the price type keeps
     * the default from the option answer. Needs rentOptionBean and checkboxGridAdapter, both of
     * which are set once the option answer is handled.
     */
    private void initEditRentHouseDetail(EditRentHouseBean editBean) {
        edtTitle.setText(editBean.getTitle());
        tvVillage.setText(editBean.getVillage());
        tvHouseType.setText(editBean.getType());
        edtSize.setText(editBean.getSize() + "");
        edtGarageSize.setText(editBean.getGarage_size() + "");
        edtBikeGarage.setText(editBean.getBike_garage() + "");
        structure_1 = editBean.getStructure_1();
        structure_2 = editBean.getStructure_2();
        structure_3 = editBean.getStructure_3();
        tvStructure.setText(getString(R.string.house_structure, structure_1, structure_2, structure_3));
        priceType = editBean.getPricetype();
        for (SearchTypeBean item : rentOptionBean.getPricetype()) {
            if (item.getValue() == priceType) {
                tvPriceType.setText(item.getName());
            }
        }
        edtPrice.setText(editBean.getPrice() + "");
        renttype = editBean.getRenttype();
        for (SearchUseBean  item : rentOptionBean.getRenttype()) {
            if (item.getValue().equals(renttype)) {
                tvRentType.setText(item.getName());
            }
        }
        sexneed = editBean.getSexneed();
        for (SearchUseBean item : rentOptionBean.getSexneed()) {
            if (item.getValue().equals(sexneed)) {
                tvSexneed.setText(item.getName());
            }
        }
        // timeneed comes as a string and must parse as an int to be matched against the int option
        // values.
        rentTime = Integer.parseInt(editBean.getTimeneed());
        for (SearchTypeBean item : rentOptionBean.getTimeneed()) {
            if (item.getValue() == rentTime) {
                tvRentTime.setText(item.getName());
            }
        }
        paytype1 = editBean.getPaytype_1();
        paytype2 = editBean.getPaytype_2();
        tvPayType.setText("付" + paytype1 + "  |  押" + paytype2);
        floor_s = editBean.getFloor_s();
        floor_e = editBean.getFloor_e();
        floor_a = editBean.getFloor_a();
        // The floor type is derived here. Equal start and end, such as 3 and 3 of 10, pick
        // floorTypes[0]; 3 and 4 of 10 pick floorTypes[1] with the range label.
        if (floor_s == floor_e) {
            tvFloorType.setText(floorTypes[0]);
            tvFloor.setText("第" + floor_s + "层 | 共" + floor_a + "层");
        } else {
            tvFloorType.setText(floorTypes[1]);
            tvFloor.setText("第" + floor_s + "至" + floor_e + "层  |  共" + floor_a + "层");
        }
        tvFixtrue.setText(editBean.getFixtrue());
        year = editBean.getBuild_at();
        for (SearchTypeBean item : rentOptionBean.getBuild_at()) {
            if (item.getValue() == year) {
                tvYear.setText(item.getName());
            }
        }
        if (editBean.getDirection() != null && !"".equals(editBean.getDirection())) {
            tvDirection.setText(editBean.getDirection());
        }
        if (editBean.getConfigure() != null && !"".equals(editBean.getConfigure())) {
            configureStr = editBean.getConfigure();
            configureStrArray = configureStr.split(",");
            // When the stored value count equals the option count (the list also holds the
            // select-all entry), the select-all box at index 0 is ticked as well.
            if (configureStrArray.length == rentOptionBean.getConfigure().size() - 1) {
                checkboxGridAdapter.getIsSelected().put(0, true);
            }
            // The adapter ticks entries from the split stored values. configureStr keeps the
            // stored string, so submitting without touching the grid sends it back unchanged.
            checkboxGridAdapter.setSelected(configureStrArray);
        }
        if (!"".equals(editBean.getInfos())) {
            edtDesc.setText(editBean.getInfos());
        }
        if (!"".equals(editBean.getOwner())) {
            edtOwner.setText(editBean.getOwner());
        }
        if (!"".equals(editBean.getMobile())) {
            edtMobile.setText(editBean.getMobile());
        }
        selectedPhotos.clear();
        if (editBean.getFyimages() != null && editBean.getFyimages().size() > 0) {
            piclist = editBean.getFyimages();
            for (LogoBean logo : piclist) {
                selectedPhotos.add(logo.getUrl());
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Option lists take no parameters. The request is cached and runs without a progress
     * indicator, and its answer comes back under getOption.
     */
    private void getOption() {
        Map<String, Object> map = new HashMap<>();
        HttpPost httpPost = new HttpPost("getOption", "https://api.rent-portal.example/v1/RentHouse/rentHouseModelFieldOption", map);
        httpPost.setShowProgress(false);
        httpPost.setCache(true);
        manager.doHttpDeal(httpPost);
    }

    /**
     * Uploads one picked photo using key as the request name, so the answer reaches onNext's
     * default case and is stored under that local path. The image is first compressed, with a file
     * name built from the current time. If that throws, path becomes empty and the original file
     * is sent instead.
     */
    private void UploadPics(String key, String value) {
        try {
            path = ImageCompress.compressImage(value, System.currentTimeMillis() + "compress.png", 100);
        } catch (FileNotFoundException e) {
            path = "";
            e.printStackTrace();
        }
        Log.d("压缩后路径：", path);
        Map<String, Object> params = new HashMap<>();
        // The user id and token come from shared preferences, as in the other requests.
        params.put("userid", SPUtils.get(this, "userId", 0));
        params.put("token", SPUtils.get(ReleasedForRentActivity.this, "token", "").toString());
        File file = new File(!TextUtils.isEmpty(path) ? path : value);
        UploadApi fileApi = new UploadApi(key, "https://api.rent-portal.example/v1/Upload/file", file, params);
        manager.doHttpDeal(fileApi);
        Uri uri;
        // Below Android N a file: URI is used; from N on the file goes through FileProvider, whose
        // authority must match the provider declared for the app. The broadcast asks the media
        // scanner to index the file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(ReleasedForRentActivity.this, "com.zenbetia.phfc.fileprovider", file);
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * Sends the whole form as one request under methodName. Empty number fields go as 0, and any
     * other number text must parse as a float. id is added only when editing, and build_at only
     * when year is not 0.
     */
    private void ReleasedForRent(String methodName, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SPUtils.get(this, "userId", 0));
        params.put("token", SPUtils.get(ReleasedForRentActivity.this, "token", "").toString());
        if (id != 0) {
            params.put("id", id);
        }
        params.put("title", edtTitle.getText().toString().trim());
        params.put("village", tvVillage.getText().toString().trim());
        params.put("type", tvHouseType.getText().toString().trim());
        params.put("size", !TextUtils.isEmpty(edtSize.getText().toString().trim()) ? Float.parseFloat(edtSize.getText().toString().trim()) : 0);
        params.put("garage_size", !TextUtils.isEmpty(edtGarageSize.getText().toString().trim()) ? Float.parseFloat(edtGarageSize.getText().toString().trim()) : 0);
        params.put("bike_garage", !TextUtils.isEmpty(edtBikeGarage.getText().toString().trim()) ? Float.parseFloat(edtBikeGarage.getText().toString().trim()) : 0);
        params.put("structure_1", structure_1);
        params.put("structure_2", structure_2);
        params.put("structure_3", structure_3);
        params.put("pricetype", priceType);
        params.put("price", !TextUtils.isEmpty(edtPrice.getText().toString().trim()) ? Float.parseFloat(edtPrice.getText().toString().trim()) : 0.0f);
        params.put("renttype", renttype);
        params.put("sexneed", sexneed);
        params.put("timeneed", rentTime);
        params.put("paytype_1", paytype1);
        params.put("paytype_2", paytype2);
        params.put("floor_s", floor_s);
        params.put("floor_e", floor_e);
        params.put("floor_a", floor_a);
        params.put("fixtrue", tvFixtrue.getText().toString().trim());
        if (year != 0) {
            params.put("build_at", year);
        }
        params.put("direction", !TextUtils.isEmpty(tvDirection.getText().toString().trim()) ? tvDirection.getText().toString().trim() : "");
        params.put("configure", !TextUtils.isEmpty(configureStr) ? configureStr : "");
        params.put("infos", !TextUtils.isEmpty(edtDesc.getText().toString().trim()) ? edtDesc.getText().toString().trim() : "");
        fyimageslist.clear();
        // Unchanged photos resend the stored image objects. Changed photos are rebuilt, in the
        // selection's order, from the URLs in Urlmap with empty alt text. fyimages is left out
        // when there are none.
        if (!isChangePic) {
            if (piclist.size() > 0) {
                fyimageslist.addAll(piclist);
            }
        } else {
            // Each lookup finds a URL because btnPost has already cut selectedPhotos down to
            // Urlmap's keys. For example, selection [b, c] becomes two images in that order,
            // carrying Urlmap's URLs for b and c.
            for (String photo : selectedPhotos) {
                logoBean = new LogoBean();
                logoBean.setUrl(Urlmap.get(photo));
                logoBean.setAlt("");
                fyimageslist.add(logoBean);
            }
        }
        if (fyimageslist.size() > 0) {
            params.put("fyimages", fyimageslist);
        }
        params.put("owner", edtOwner.getText().toString().trim());
        params.put("mobile", edtMobile.getText().toString().trim());

        HttpPost httpPost = new HttpPost(methodName, url, params);
        manager.doHttpDeal(httpPost);
    }

    /**
     * Fetches the stored listing by id, and the answer goes to onNext as editRentHouseDetail.
     */
    private void EditSecondHouseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("id", id);
        HttpPost httpPost = new HttpPost("editRentHouseDetail", "https://api.rent-portal.example/v1/UserPublic/editRentHouseDetail", map);
        manager.doHttpDeal(httpPost);
    }
}
