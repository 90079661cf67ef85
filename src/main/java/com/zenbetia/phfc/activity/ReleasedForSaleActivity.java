/*
 * Runs the form for publishing a second-hand house for sale or, when a nonzero listing id is
 * passed, for editing an existing one. Setup requests the option lists and, in edit mode, the
 * listing details. onNext routes each response by its request tag and fills the feature grid and
 * the form once both have arrived. Dialog choices are kept in position and number fields. Photos
 * returned by the picker are uploaded one at a time, and each answer is stored in Urlmap under its
 * local path. On submit the photos are checked against Urlmap, then the fields and image URLs are
 * posted; a toast, an RxBus event and finish close the screen.
 */
package com.zenbetia.phfc.activity;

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
import com.zenbetia.phfc.dialog.SingleFloorDialog;
import com.zenbetia.phfc.dialog.StructureDialog;
import com.zenbetia.phfc.entity.EditSecondHouseBean;
import com.zenbetia.phfc.entity.LogoBean;
import com.zenbetia.phfc.entity.SaleOptionBean;
import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.entity.SearchUseBean;
import com.zenbetia.phfc.listener.RecyclerItemClickListener;
import com.zenbetia.phfc.utils.DialogUtils;
import com.zenbetia.phfc.utils.ImageCompress;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.NoScrollGridView;
import com.zenbetia.phfc.widget.photopicker.PhotoPicker;
import com.zenbetia.phfc.widget.photopicker.PhotoPreview;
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
 * 发布出售
 */

public class ReleasedForSaleActivity extends RxBaseActivity {

    /**
     * Each bound field is package-private so the view binder in this package can assign it
     * directly; its type must match the view in the layout, or the cast during binding fails.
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
    @Bind(R.id.btn_post)
    Button btnPost;

    /**
     * Request code for the village chooser; onActivityResult uses it to tell that result apart
     * from the photo picker and preview codes.
     */
    private static final int VILLAGE = 10001;

    /**
     * Stays null until the getOption response; the house type, structure, decoration, direction
     * and year dialogs all read their choices from it.
     */
    private SaleOptionBean saleOptionBean;
    /**
     * Comma-joined values of the checked feature boxes, for example "2,5"; sent as sign, and empty
     * when nothing is checked.
     */
    private String featureStr;// 特色
    private String[] featureStrArray;
    /**
     * 0 means a new listing; any other value switches the title, the submit URL and the payload to
     * editing.
     */
    private int id;// 房源id
    private CheckboxGridAdapter checkboxGridAdapter;
    private EditSecondHouseBean editBean;//二手房详情

    /**
     * Server images from the edit details; they are sent again unchanged when the user never
     * opened the photo picker or preview.
     */
    private List<LogoBean> piclist = new ArrayList<>();
    /**
     * Last chosen index for each picker; it is handed to the next dialog of the same kind and
     * replaced by the new choice.
     */
    private int pos_houseType = 0;
    private int pos_fixtrue = 0;
    private int pos_year = 0;
    private int pos_direction = 0;
    /**
     * 层类型
     */
    private String[] floorTypes = new String[]{"单层", "跃层"};

    private PhotoAdapter photoAdapter;
    /**
     * Photo list given to photoAdapter at setup; the code clears or trims it in place and then
     * calls notifyDataSetChanged. Entries are local file paths or server URLs.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * Snapshot of selectedPhotos taken after each upload answer or remote mapping; a deselected
     * photo leaves it. onActivityResult compares against it to find added and removed photos.
     */
    private List<String> beforeSelect = new ArrayList<>();
    private List<LogoBean> fyimageslist = new ArrayList<>();
    private LogoBean logoBean;        //传值实体
    private String path = "";           //压缩后的路径
    /**
     * Set by any picker or preview result, even one that returns the same selection; while false,
     * submit sends piclist instead of URLs from Urlmap.
     */
    private boolean isChangePic = false; //是否改变图片

    private String fileurl; // 上传图片
    /**
     * Maps each selected local path, or a remote URL to itself, onto the server URL to submit;
     * comparing its size with selectedPhotos tells whether every selected photo has a URL.
     */
    private Map<String, String> Urlmap = new HashMap<>();

    /**
     * Three numbers from the structure dialog or the edit details, formatted together through
     * R.string.house_structure and sent as structure_1 to structure_3.
     */
    private int structure_1;
    private int structure_2;
    private int structure_3;
    /**
     * Start, end and total floor; a single floor stores the same value in floor_s and floor_e,
     * which is how the edit details are later recognised as single or multi-level.
     */
    private int floor_s;
    private int floor_e;
    private int floor_a;
    /**
     * Numeric value of the chosen build-era option; 0 leaves build_at out of the payload.
     */
    private int year;

    @Override
    public void onNext(String resulte, String mothead) {
        // mothead is the tag given when the request was made; any tag other than the four names
        // below is a photo's local path from an upload.
        switch (mothead) {
            case "getOption"://配置项
                saleOptionBean = JSON.parseObject(resulte, SaleOptionBean.class);
                // The grid is built first because filling an edit form marks its checked features
                // through checkboxGridAdapter.
                initGridView();
                if (editBean != null) {
                    initEditSecondHouseDetail(editBean);
                }
                break;
            case "ReleasedForSale":  //发布出售
                // The server's response text is shown as it is in the toast.
                ToastUtil.showShort(this, resulte);
                RxBus.getInstance().post("ReleasedForSale");
                finish();
                break;
            case "editSecondHouseDetail": // 修改二手房详情
                editBean = JSON.parseObject(resulte, EditSecondHouseBean.class);
                if (saleOptionBean != null) {
                    initEditSecondHouseDetail(editBean);
                }
                break;
            case "editSecondHouse": // 修改出售
                ToastUtil.showShort(this, resulte);
                RxBus.getInstance().post("EditSecondHouse");
                finish();
                break;
            default:
                //图片上传成功
                fileurl = (String) JSON.parseObject(resulte).get("fileurl");
                // The tag is the local path passed to UploadPics, so the URL is stored against
                // that path. The snapshot is then taken again, so the next picker result treats
                // this photo as already handled.
                Urlmap.put(mothead, fileurl);
                beforeSelect.clear();
                beforeSelect.addAll(selectedPhotos);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_released_for_sale;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Issued before the edit-detail request. initEditSecondHouseDetail reads saleOptionBean
        // and checkboxGridAdapter, so whichever of the two responses arrives last calls it.
        getOption();

        // Three-column staggered grid showing selectedPhotos; taps are routed by item type below.
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        rvPhotos.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvPhotos.setAdapter(photoAdapter);
        rvPhotos.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int type = photoAdapter.getItemViewType(position);
                // Item type 1 opens the picker with the current selection; any other item opens a
                // preview at the tapped index, whose result returns through onActivityResult like
                // the picker's.
                if (type == 1) {
                    initAlertView();
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(ReleasedForSaleActivity.this);
                }
            }
        }));

        // The caller must pass "id" as a decimal string; "0" opens a new listing, and text that
        // does not parse makes parseInt throw.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        if (id != 0) {
            // In edit mode the details are requested too, and their response fills the form.
            editSecondHouseDetail();
            btnPost.setText("提交修改");
            tvMid.setText("修改出售");
        }

    }

    @Override
    public void initToolBar() {
        // Texts for a new listing; in edit mode initViews sets the title and button text for
        // editing.
        tvMid.setText("发布出售");
        tvOwner.setText("房东姓名");
        tvAttention.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.tv_houseType, R.id.tv_floor, R.id.iv_left, R.id.tv_fixtrue, R.id.tv_direction, R.id.tv_floor_type,
            R.id.tv_year, R.id.tv_structure, R.id.tv_village, R.id.btn_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left: // 左退
                finish();
                break;
            case R.id.btn_post: // 点击提交
                // An edit without photo changes skips the Urlmap check, since piclist already
                // holds the server URLs. New listings and edits with changed photos check the
                // uploads first.
                if (id != 0) {
                    if (isChangePic) {
                        // 修改操作先检查图片上传情况
                        btnPost(false);
                    } else {
                        ReleasedForSale("editSecondHouse", "https://api.house-portal.example/v1/UserPublic/editSecondHouse");
                    }
                } else {
                    btnPost(true);
                }
                break;
            case R.id.tv_houseType: // 户型分类
                // Only the chosen name is submitted, as type; pos_houseType is passed in and
                // overwritten with the new index.
                HouseTypeDialog houseTypeDialog = new HouseTypeDialog(this, saleOptionBean.getType(), pos_houseType);
                houseTypeDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {
                        tvHouseType.setText(bean.getName());
                        pos_houseType = postion;
                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {

                    }
                });
                houseTypeDialog.show();
                DialogUtils.getBottom(houseTypeDialog);
                break;
            case R.id.tv_structure: // 户型结构
                StructureDialog structureDialog = new StructureDialog(this,
                        saleOptionBean.getStructure_1(), saleOptionBean.getStructure_2(), saleOptionBean.getStructure_3());
                structureDialog.setOnItemChooseListener(new StructureDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchTypeBean bean_1, SearchTypeBean bean_2, SearchTypeBean bean_3) {
                        // Only these three numbers are submitted; the label is formatted from
                        // them.
                        structure_1 = bean_1.getValue();
                        structure_2 = bean_2.getValue();
                        structure_3 = bean_3.getValue();
                        tvStructure.setText(getString(R.string.house_structure, structure_1, structure_2, structure_3));
                    }
                });
                structureDialog.show();
                DialogUtils.getBottom(structureDialog);
                break;
            case R.id.tv_fixtrue: // 装修
                HouseTypeDialog fixtrueDialog = new HouseTypeDialog(this, saleOptionBean.getFixtrue(), pos_fixtrue);
                fixtrueDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {
                        tvFixtrue.setText(bean.getName());
                        pos_fixtrue = postion;
                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {

                    }
                });
                fixtrueDialog.show();
                DialogUtils.getBottom(fixtrueDialog);
                break;
            case R.id.tv_direction: // 朝向
                HouseTypeDialog directionDialog = new HouseTypeDialog(this, saleOptionBean.getDirection(), pos_direction);
                directionDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {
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
            case R.id.tv_village: // 小区
                Bundle village = new Bundle();
                village.putString("village", tvVillage.getText().toString().trim());
                // The current village text is sent to the chooser, and its answer comes back in
                // onActivityResult under VILLAGE.
                startActivityForResult(village, VILLAGE, ChooseVillageActivity.class);
                break;
            case R.id.tv_floor_type: // 楼层类型
                new AlertView("楼层楼型", null, "取消", null,
                        floorTypes, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // -1 is not an index into floorTypes, so it is ignored. A valid pick
                        // clears the floor text and sets the hint for that floor type.
                        if (position != -1) {
                            tvFloorType.setText(floorTypes[position]);
                            tvFloor.setText("");
                            if (position == 0) { // 单层
                                tvFloor.setHint("第□层 | 共□层");
                            } else { // 跃层
                                tvFloor.setHint("第□至□层 | 共□层");
                            }
                        }
                    }
                }).show();
                break;
            case R.id.tv_floor: // 楼层
                // The floor dialog depends on the type text, so with none chosen it stops here
                // with a toast.
                if (TextUtils.isEmpty(tvFloorType.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请先选择楼层类型");
                    return;
                }
                // The type is matched by its displayed text, which uses the floorTypes strings
                // whether the action sheet or the edit details set it.
                if ("单层".equals(tvFloorType.getText().toString().trim())) {
                    SingleFloorDialog singleFloorDialog = new SingleFloorDialog(this, 1, 50);
                    singleFloorDialog.setOnItemChooseListener(new SingleFloorDialog.OnItemChooseListener() {
                        @Override
                        public void onClick(int floor, int allFloor) {
                            // A single floor sets start and end alike: floor 5 of 20 gives floor_s
                            // = floor_e = 5 and floor_a = 20.
                            floor_s = floor;
                            floor_e = floor;
                            floor_a = allFloor;
                            tvFloor.setText("第" + floor_s + "层" + "  |  共" + floor_a + "层");
                        }
                    });
                    singleFloorDialog.show();
                    DialogUtils.getBottom(singleFloorDialog);
                } else if ("跃层".equals(tvFloorType.getText().toString().trim())) {
                    MultipleFloorDialog multipleFloorDialog = new MultipleFloorDialog(this, 1, 50);
                    multipleFloorDialog.setOnItemChooseListener(new MultipleFloorDialog.OnItemChooseListener() {
                        @Override
                        public void onClick(int floor_s, int floor_e, int floor_a) {
                            // The callback parameters shadow the fields, so the fields are reached
                            // through the qualified this.
                            ReleasedForSaleActivity.this.floor_s = floor_s;
                            ReleasedForSaleActivity.this.floor_e = floor_e;
                            ReleasedForSaleActivity.this.floor_a = floor_a;
                            tvFloor.setText("第" + floor_s + "至" + floor_e + "层" + "  |  共" + floor_a + "层");
                        }
                    });
                    multipleFloorDialog.show();
                    DialogUtils.getBottom(multipleFloorDialog);
                }
                break;
            case R.id.tv_year: // 建筑年代
                // This dialog gets a fourth argument and answers through the SearchTypeBean
                // callback, which carries a numeric value. The other three single-choice pickers
                // answer through the SearchUseBean callback and keep only the name and index.
                HouseTypeDialog yearDialog = new HouseTypeDialog(this, saleOptionBean.getBuild_at(), pos_year, true);
                yearDialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(SearchUseBean bean, int postion) {

                    }

                    @Override
                    public void onClick(SearchTypeBean bean, int postion) {
                        tvYear.setText(bean.getName());
                        // year keeps the option's numeric value for build_at, while the text shows
                        // its name.
                        year = bean.getValue();
                        pos_year = postion;
                    }
                });
                yearDialog.show();
                DialogUtils.getBottom(yearDialog);
                break;
        }
    }

    /**
     * 点击提交操作
     *
     * @param isReleased true =发布 false =修改
     */
    private void btnPost(final boolean isReleased) {
        // Equal sizes mean every selected photo has a URL. With 3 photos and 2 answered uploads,
        // the 2 mapped photos are kept and the dialog asks whether to post without the third.
        if (Urlmap.size() == selectedPhotos.size()) {
            if (isReleased) {
                ReleasedForSale("ReleasedForSale", "https://api.house-portal.example/v1/UserPublic/addSecondHouse");
            } else {
                ReleasedForSale("editSecondHouse", "https://api.house-portal.example/v1/UserPublic/editSecondHouse");
            }
        } else { // 部分图片上传失败
            // Keeps only photos that have a URL, in the pick order.
            selectedPhotos.retainAll(Urlmap.keySet());
            photoAdapter.notifyDataSetChanged();
            // Choosing no leaves the trimmed selection on screen and sends nothing.
            new AlertDialog.Builder(this)
                    .setTitle("部分图上传失败，失败图片已移除是否继续发布？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isReleased)
                                ReleasedForSale("ReleasedForSale", "https://api.house-portal.example/v1/UserPublic/addSecondHouse");
                            else
                                ReleasedForSale("editSecondHouse", "https://api.house-portal.example/v1/UserPublic/editSecondHouse");
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 初始化特色选项
     */
    private void initGridView() {
        // The adapter's selection map is keyed by grid position, which is the same index used into
        // getSign() when the string is rebuilt.
        checkboxGridAdapter = new CheckboxGridAdapter(this, saleOptionBean.getSign(), R.layout.item_checkbox);
        gv.setAdapter(checkboxGridAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                // A tap flips the box by reading its current state. The feature string is then
                // rebuilt from the whole map rather than patched.
                if (checkBox.isChecked()) {
                    checkboxGridAdapter.getIsSelected().put(position, false);
                } else {
                    checkboxGridAdapter.getIsSelected().put(position, true);
                }
                checkboxGridAdapter.notifyDataSetChanged();

                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < saleOptionBean.getSign().size(); i++) {
                    if (checkboxGridAdapter.getIsSelected().get(i)) {
                        // With boxes 0 and 2 checked and values 4 and 7, this builds "4,7,", and
                        // the trailing comma is removed below.
                        stringBuffer.append(saleOptionBean.getSign().get(i).getValue() + ",");
                    }
                }
                if (!stringBuffer.toString().isEmpty()) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    featureStr = stringBuffer.toString();
                } else {
                    featureStr = "";
                }
            }
        });
    }

    /**
     * 初始化选择图片
     */
    private void initAlertView() {
        // Allows up to 10 photos with a camera option, starting from the current selection; the
        // result returns to onActivityResult.
        PhotoPicker.builder()
                .setShowCamera(true)
                .setPhotoCount(10)
                .setSelected(selectedPhotos)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, not even isChangePic.
        if (resultCode == RESULT_OK) {
            // 233: 选择图片, 666: 预览图片
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                isChangePic = true;
                // A missing intent or missing extra empties the selection.
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                // Each photo in the last snapshot is marked 1 and becomes 2 when it is seen again.
                // With snapshot [a, b] and new pick [b, c], b becomes 2 and is left alone, c is
                // new and is uploaded or mapped, and a stays at 1.
                Map<String, Integer> tempSelect = new HashMap<>(beforeSelect.size());
                LogUtil.d("before大小：" + beforeSelect.size());
                /**
                 *获得所有未改变的数据
                 */
                for (String item : beforeSelect) {
                    tempSelect.put(item, 1);
                }
                for (String item : selectedPhotos) {
                    if (tempSelect.get(item) != null)
                        tempSelect.put(item, 2);
                    else if (item.contains("http://"))
                        mapRemotePhoto(item, item);
                    else
                        UploadPics(item, item);//1.先上传
                }
                // Entries still at 1 were deselected. They leave the snapshot, and their URLs are
                // dropped from Urlmap so they are not submitted.
                for (Map.Entry<String, Integer> item : tempSelect.entrySet()) {
                    if (item.getValue() == 1) {
                        beforeSelect.remove(item.getKey());
                        for (Iterator<String> iter = Urlmap.keySet().iterator(); iter.hasNext(); ) {
                            String element = iter.next();
                            if (element.equals(item.getKey())) {
                                iter.remove();
                                LogUtil.d("urlmap删除item:" + element);
                            }
                        }
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
            if (requestCode == VILLAGE) {
                // Expects the chooser to return an Intent with an "info" extra.
                tvVillage.setText(data.getStringExtra("info"));
            }
        }
    }

    private void mapRemotePhoto(String method, String item) {
        // Does what onNext's default branch does for an upload answer, but without a request.
        Urlmap.put(method, item);
        beforeSelect.clear();
        beforeSelect.addAll(selectedPhotos);
    }

    /**
     * 初始化编辑二手房详情显示
     */
    private void initEditSecondHouseDetail(EditSecondHouseBean bean) {
        // Reads saleOptionBean and checkboxGridAdapter, which are both set in the getOption branch
        // of onNext.
        edtTitle.setText(bean.getTitle());
        tvVillage.setText(bean.getVillage());

        tvHouseType.setText(bean.getType());
        edtSize.setText(bean.getSize() + "");
        edtGarageSize.setText(bean.getGarage_size() + "");
        edtBikeGarage.setText(bean.getBike_garage() + "");

        structure_1 = bean.getStructure_1();
        structure_2 = bean.getStructure_2();
        structure_3 = bean.getStructure_3();
        tvStructure.setText(getString(R.string.house_structure, structure_1, structure_2, structure_3));
        edtPrice.setText(bean.getPrice() + "");

        floor_s = bean.getFloor_s();
        floor_e = bean.getFloor_e();
        floor_a = bean.getFloor_a();
        // Equal start and end floors mean a single floor: 3, 3 and 18 select 单层 and show 第3层 |
        // 共18层. Otherwise the range form is used.
        if (floor_s == floor_e) {
            tvFloorType.setText(floorTypes[0]);
            tvFloor.setText("第" + floor_s + "层 | 共" + floor_a + "层");
        } else {
            tvFloorType.setText(floorTypes[1]);
            tvFloor.setText("第" + floor_s + "至" + floor_e + "层" + "  |  共" + floor_a + "层");
        }

        tvFixtrue.setText(bean.getFixtrue());
        year = bean.getBuild_at();
        // Only the number is stored, so the label is looked up among the options; without a match
        // tvYear keeps its current text.
        for (SearchTypeBean item : saleOptionBean.getBuild_at()) {
            if (item.getValue() == year) {
                tvYear.setText(item.getName());
            }
        }
        if (bean.getDirection() != null && !"".equals(bean.getDirection())) {
            tvDirection.setText(bean.getDirection());
        }
        if (bean.getSign() != null && !"".equals(bean.getSign())) {
            featureStr = bean.getSign();
            // The saved sign string is split on commas and passed to the grid adapter as an array,
            // so the feature boxes reflect the saved values.
            featureStrArray = featureStr.split(",");
            checkboxGridAdapter.setSelected(featureStrArray);
        }
        if (!"".equals(bean.getInfos())) {
            edtDesc.setText(bean.getInfos());
        }
        if (!"".equals(bean.getOwner())) {
            edtOwner.setText(bean.getOwner());
        }
        if (!"".equals(bean.getMobile())) {
            edtMobile.setText(bean.getMobile());
        }

        //选择图片回显
        selectedPhotos.clear();
        if (bean.getFyimages() != null && bean.getFyimages().size() > 0) {
            piclist = bean.getFyimages();
            for (LogoBean logobean : piclist) {
                selectedPhotos.add(logobean.getUrl());
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 获取配置项
     */
    private void getOption() {
        Map<String, Object> map = new HashMap<>();
        // Sent with the progress display off and the cache flag on; its tag, getOption, is matched
        // in onNext.
        HttpPost httpPost = new HttpPost("getOption", "https://api.house-portal.example/v1/SecondHouse/secondHouseModelFieldOption", map);
        httpPost.setShowProgress(false);
        httpPost.setCache(true);
        manager.doHttpDeal(httpPost);
    }

    /**
     * 上传图片
     */
    private void UploadPics(String method, String item) {
        try {
            // The compressed copy gets a timestamped name. If compressing throws
            // FileNotFoundException, path is emptied and the original file is uploaded instead.
            path = ImageCompress.compressImage(item, System.currentTimeMillis() + "compress.png", 100);
        } catch (FileNotFoundException e) {
            path = "";
            e.printStackTrace();
        }

        Log.d("压缩后路径：", path);
        Map<String, Object> map = new HashMap<>();
        // userid and token are read through SPUtils with the defaults 0 and "".
        map.put("userid", SPUtils.get(ReleasedForSaleActivity.this, "userId", 0));
        map.put("token", SPUtils.get(ReleasedForSaleActivity.this, "token", "").toString());
        File file = new File(!TextUtils.isEmpty(path) ? path : item);

        // The request tag is the local path, so the answer reaches onNext's default branch and is
        // stored under that path.
        UploadApi api = new UploadApi(method, "https://api.house-portal.example/v1/Upload/file", file, map);
        manager.doHttpDeal(api);
        Uri proviederUri; // 通知图库更新 (兼容适配 7.0)
        // Before Android 7.0 a file URI is used; from 7.0 on the URI comes from FileProvider. The
        // broadcast asks the media scanner to index the file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            proviederUri = Uri.fromFile(file);
        } else {
            proviederUri = FileProvider.getUriForFile(this, "com.zenbetia.phfc.fileprovider", file);
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, proviederUri));
    }

    /**
     * 提交出售
     */
    private void ReleasedForSale(String method, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(ReleasedForSaleActivity.this, "userId", 0));
        map.put("token", SPUtils.get(ReleasedForSaleActivity.this, "token", "").toString());
        // id is sent only when editing; otherwise new and edit requests carry the same fields.
        if (id != 0) {
            map.put("id", id);
        }
        map.put("title", edtTitle.getText().toString().trim());
        map.put("village", tvVillage.getText().toString().trim());
        map.put("type", tvHouseType.getText().toString().trim());

        // Empty number fields send 0; any other text must parse as a float, or parseFloat throws
        // NumberFormatException.
        map.put("size", !TextUtils.isEmpty(edtSize.getText().toString().trim()) ?
                Float.parseFloat(edtSize.getText().toString().trim()) : 0);
        map.put("garage_size", !TextUtils.isEmpty(edtGarageSize.getText().toString().trim()) ?
                Float.parseFloat(edtGarageSize.getText().toString().trim()) : 0);
        map.put("bike_garage", !TextUtils.isEmpty(edtBikeGarage.getText().toString().trim()) ?
                Float.parseFloat(edtBikeGarage.getText().toString().trim()) : 0);

        map.put("structure_1", structure_1);
        map.put("structure_2", structure_2);
        map.put("structure_3", structure_3);

        map.put("price", !TextUtils.isEmpty(edtPrice.getText().toString().trim()) ?
                Float.parseFloat(edtPrice.getText().toString().trim()) : 0);
        map.put("floor_s", floor_s);// 起始楼层
        map.put("floor_e", floor_e);// 结束楼层
        map.put("floor_a", floor_a); // 总楼层
        map.put("fixtrue", tvFixtrue.getText().toString().trim());

        if (year != 0) {
            map.put("build_at", year);
        }

        map.put("direction", !TextUtils.isEmpty(tvDirection.getText().toString().trim()) ?
                tvDirection.getText().toString().trim() : "");
        map.put("sign", !TextUtils.isEmpty(featureStr) ? featureStr : "");
        map.put("infos", !TextUtils.isEmpty(edtDesc.getText().toString().trim()) ?
                edtDesc.getText().toString().trim() : "");

        // 新增图片处理
        fyimageslist.clear();
        // 当图片未修改时
        if (!isChangePic) {
            // With unchanged photos, the image list from the edit details is sent again.
            if (piclist.size() > 0) {
                fyimageslist.addAll(piclist);
            }
        } else { // 当图片改变时
            // Only server URLs from Urlmap are sent, in the selection's order, each with an
            // empty alt.
            for (String photo : selectedPhotos) {
                logoBean = new LogoBean();
                logoBean.setUrl(Urlmap.get(photo));
                logoBean.setAlt("");
                fyimageslist.add(logoBean);
            }
        }
        // fyimages is left out when there are no images.
        if (fyimageslist.size() > 0) {
            map.put("fyimages", fyimageslist);
        }

        map.put("owner", edtOwner.getText().toString().trim());
        map.put("mobile", edtMobile.getText().toString().trim());

        // The tag decides which onNext branch shows the toast and which RxBus event is posted.
        HttpPost httpPost = new HttpPost(method, url, map);
        manager.doHttpDeal(httpPost);
    }

    /**
     * 获取二手房编辑详情
     */
    private void editSecondHouseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("id", id);
        // The editSecondHouseDetail tag routes the answer to onNext, which fills the form once the
        // options are loaded.
        HttpPost httpPost = new HttpPost("editSecondHouseDetail", "https://api.house-portal.example/v1/UserPublic/editSecondHouseDetail", map);
        manager.doHttpDeal(httpPost);
    }

}
