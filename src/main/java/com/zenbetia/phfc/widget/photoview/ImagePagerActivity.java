/*
 * Full-screen pager over a list of image URLs. The pages fall into three consecutive groups whose
 * sizes arrive as extras, with one tab per group, a page indicator and a save action. initViews
 * reads the extras and builds the adapter. It registers the page listener before jumping to the
 * start page, so that listener keeps the indicator, title and tab colours in step with every page
 * change. index follows the page on screen and is what download saves, while pagerPosition is only
 * the requested start page or a tab's target. On API 23 and later the screen also requests camera
 * and storage permissions through another activity and reacts to a refusal in onActivityResult.
 */
package com.zenbetia.phfc.widget.photoview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.PermissionsActivity;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.dialog.ShowSheetDiaglog;
import com.zenbetia.phfc.utils.DialogUtils;
import com.zenbetia.phfc.utils.FileUtil;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.PermissionsChecker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

@SuppressWarnings("deprecation")
public class ImagePagerActivity extends RxBaseActivity {

    /**
     * Extra keys read in initViews: the URL array, the start page, and a source string that is
     * passed on to every page fragment.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String SOURCE = "SOURCE";
    private String source;

    private static final String STATE_POSITION = "STATE_POSITION";

    @Bind(R.id.toolbar_title)
    AutoRelativeLayout toolbar;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.pager)
    HackyViewPager mPager;
    @Bind(R.id.tv_indicator)
    TextView indicator;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_huxing)
    TextView tvHuxing;
    @Bind(R.id.tv_xiaoguo)
    TextView tvXiaoguo;
    @Bind(R.id.tv_shijing)
    TextView tvShijing;

    private String[] urls;
    private int pagerPosition;
    /**
     * Sizes of the three consecutive page groups: pages [0, houseTypeCount) form the first group,
     * the next renderingCount pages the second, and everything after that the third.
     */
    private int houseTypeCount;
    private int renderingCount;
    private int realPicCount;
    /**
     * Page currently on screen; set by onPageSelected and read by download.
     */
    private int index;

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Request code that onActivityResult matches to recognise the result of the permission screen.
     */
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    // Picasso holds a Target weakly, so the screen keeps the one of the running save
    private Target target;


    @Override
    public int getLayoutId() {

        return R.layout.image_detail_pager2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPermissionsChecker = new PermissionsChecker(this);
        Bundle bundle = getIntent().getExtras();
        urls = bundle.getStringArray(EXTRA_IMAGE_URLS);
        LogUtil.d(urls.length + "");
        pagerPosition = bundle.getInt(EXTRA_IMAGE_INDEX, 0);
        source = bundle.getString(SOURCE);
        houseTypeCount = bundle.getInt("houseTypeCount", 0);
        renderingCount = bundle.getInt("renderingCount", 0);
        realPicCount = bundle.getInt("realPicCount", 0);
        LogUtil.d(houseTypeCount + "-------" + renderingCount + "-------" + realPicCount);

        // Picks the group of the start page. With counts 2, 3 and 4, page 1 is in the first group,
        // page 4 passes 4 < 5 and falls in the second, and page 6 is in the third.
        if (pagerPosition < houseTypeCount) {
            tvMid.setText("户型图");
            changeTextColor(tvHuxing);
        } else if (pagerPosition < houseTypeCount + renderingCount) {
            tvMid.setText("效果图");
            changeTextColor(tvXiaoguo);
        } else {
            tvMid.setText("实景图");
            changeTextColor(tvShijing);
        }
        // A group with no pages loses its tab, so no tab click can jump into an empty range.
        if (houseTypeCount == 0) {
            tvHuxing.setVisibility(View.GONE);
        }
        if (renderingCount == 0) {
            tvXiaoguo.setVisibility(View.GONE);
        }

        if (realPicCount == 0) {
            tvShijing.setVisibility(View.GONE);
        }
        index = pagerPosition;
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        // The indicator starts at 1; a non-zero start page is corrected when setCurrentItem below
        // fires onPageSelected.
        CharSequence text = getString(R.string.viewpager_indicator,
                1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                CharSequence text = getString(R.string.viewpager_indicator,
                        position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
                // position + 1 <= count is the same test as position < count used above, so both map pages
                // to groups alike.
                if ((position + 1) <= houseTypeCount) {
                    tvMid.setText("户型图");
                    changeTextColor(tvHuxing);
                } else if ((position + 1) <= houseTypeCount + renderingCount) {
                    tvMid.setText("效果图");
                    changeTextColor(tvXiaoguo);
                } else {
                    tvMid.setText("实景图");
                    changeTextColor(tvShijing);
                }
            }
        });
        // A restored position replaces the one from the extras. It takes effect through
        // setCurrentItem below and the page listener, not through the group choice made above.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // Each tab jumps to the first page of its group: 0, houseTypeCount, or houseTypeCount +
        // renderingCount (5 with counts 2 and 3).
        tvHuxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerPosition = 0;
                tvMid.setText("户型图");
                changeTextColor(tvHuxing);
                mPager.setCurrentItem(pagerPosition);
            }
        });
        tvXiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerPosition = houseTypeCount;
                tvMid.setText("效果图");
                changeTextColor(tvXiaoguo);
                mPager.setCurrentItem(pagerPosition);
            }
        });
        tvShijing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerPosition = houseTypeCount + renderingCount;
                tvMid.setText("实景图");
                changeTextColor(tvShijing);
                mPager.setCurrentItem(pagerPosition);
            }
        });
        // The listener is already set, so when the target page is not 0 this jump updates index,
        // the indicator and the tab highlight.
        mPager.setCurrentItem(pagerPosition);

        // Runtime permissions exist only from API 23, so nothing is asked below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
            }
        }

    }

    @Override
    public void initToolBar() {
        // Dark grey toolbar and no left icon for the image viewer.
        toolbar.setBackgroundColor(Color.rgb(74, 74, 74));
        ivLeft.setVisibility(View.GONE);
    }


    /**
     * Creates one ImageDetailFragment per URL on demand; as a state adapter it can drop off-screen
     * fragments and keep only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] fileList;

        public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than a crash.
            return fileList == null ? 0 : fileList.length;
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList[position];
            return ImageDetailFragment.newInstance(url, source);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page on screen, which initViews reads back under STATE_POSITION.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Network callbacks from the base class; this screen ignores them.
     */
    @Override
    public void onNext(String resulte, String mothead) {

    }

    @Override
    public void onError(ApiException e) {

    }

    @SuppressWarnings("deprecation")
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    //保存图片

    @OnClick({R.id.tv_save})
    void save() {
        download();
    }


    /**
     * Saves the page on screen (index, not pagerPosition) by loading its URL through Picasso into
     * a fresh Target kept in the field. On success the bitmap is written as a PNG named by the
     * current time into the photo folder given by FileUtil.
     */
    private void download() {

        String url = urls[index];

        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // 将Bitmap保存到手机

                String name = System.currentTimeMillis() + ".png";
                // 获取sd卡的目录
                File out = FileUtil.getDCIMFile(FileUtil.PATH_PHOTOGRAPH, name);
                // 压缩图片并保存
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(out);
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    // Nothing was saved: no scan and no saved message.
                    e.printStackTrace();
                    return;
                }
                //这边是为了刷新相册
                Uri uri;
                // From API 24 the scan request gets a content URI from FileProvider. The authority
                // string must match a provider declared for the app, or getUriForFile throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(ImagePagerActivity.this, "com.zenbetia.phfc.fileprovider", out);
                } else {
                    uri = Uri.fromFile(out);
                }
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(mediaScanIntent);
                Toast.makeText(ImagePagerActivity.this, "图片保存至:" + out, Toast.LENGTH_SHORT).show();

            }

            // Load failures and placeholders are ignored, so a failed download shows the user no
            // message.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Loading is asynchronous; the file is written later, in onBitmapLoaded.
        Picasso.with(this).load(url).into(target);
    }

    // 复写Activity的onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拒绝权限访问时，自定义提示无权限
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_PERMISSION) {
                if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                    ShowSheetDiaglog mDialog = new ShowSheetDiaglog(this);
                    mDialog.show();
                    DialogUtils.getBottom(mDialog);
                }

            }

        }
    }


    //根据点击改变字体颜色
    private void changeTextColor(TextView tv) {
        // Highlights the given tab in warmGrey and sets the other two to whiteOne; any other view
        // leaves all colours unchanged.
        if (tv == tvHuxing) {
            tvHuxing.setTextColor(getResources().getColor(R.color.warmGrey));
            tvXiaoguo.setTextColor(getResources().getColor(R.color.whiteOne));
            tvShijing.setTextColor(getResources().getColor(R.color.whiteOne));
        }
        if (tv == tvXiaoguo) {
            tvHuxing.setTextColor(getResources().getColor(R.color.whiteOne));
            tvXiaoguo.setTextColor(getResources().getColor(R.color.warmGrey));
            tvShijing.setTextColor(getResources().getColor(R.color.whiteOne));
        }
        if (tv == tvShijing) {
            tvHuxing.setTextColor(getResources().getColor(R.color.whiteOne));
            tvXiaoguo.setTextColor(getResources().getColor(R.color.whiteOne));
            tvShijing.setTextColor(getResources().getColor(R.color.warmGrey));
        }
    }

}
