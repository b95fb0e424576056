/*
 * Collects three camera photos for one record (front, mix and the ear tag code), uploads each as a
 * base64 data URI, and then marks the record finished. onCreate asks the presenter for an
 * AddPowderinfoId, which every upload and the finish call send along with the user id and token. A
 * tap on a picture area opens the camera with request code 1, 2 or 3. onActivityResult decodes the
 * photo from the saved uri, scales it, encodes it, starts the matching upload and shows an
 * uploading label until the presenter answers through updateImage1, updateImage2 or updateImage3.
 * The finish request goes out only when all three picture flags are set.
 */
package com.brideto.cn.powerinfo.addmilk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.brideto.cn.powerinfo.BaseActivity;
import com.brideto.cn.utils.Base64BitmapUtil;
import com.tuya.smart.android.demo.TuyaSmartApp;

public class AddMilkInfoActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.title1_complete)
    ImageView title1Complete;
    @BindView(R.id.rl_title1)
    RelativeLayout rlTitle1;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.tv_loading1)
    TextView tvLoading1;
    @BindView(R.id.ll_context1)
    RelativeLayout llContext1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.title2_complete)
    ImageView title2Complete;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_loading2)
    TextView tvLoading2;
    @BindView(R.id.ll_context_2)
    RelativeLayout llContext2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.title3_complete)
    ImageView title3Complete;
    @BindView(R.id.rl_title3)
    RelativeLayout rlTitle3;
    @BindView(R.id.tv_loading3)
    TextView tvLoading3;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.ll_content3)
    RelativeLayout llContent3;
    @BindView(R.id.uploadimgs)
    TextView uploadimgs;
    /**
     * Written by openCamera, read by onActivityResult and restored in onCreate; it is the only
     * place the result picture is read from.
     */
    private Uri uri;
    TuyaSmartApp application;

    /**
     * Last encoded data URI for each slot, overwritten whenever a new picture for that slot comes
     * back.
     */
    private String frontpicdata, mixuppicdata, ear13codepicdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmilk_info);
        ButterKnife.bind(this);
        application = (TuyaSmartApp) getApplication();
        if (savedInstanceState != null)
            uri = savedInstanceState.getParcelable("uri");
        // Runs on every creation, including recreation after the camera returns, so
        // AddPowderinfoId is requested again then.
        mMilkInfoPresenter.GetAddPowderinfoId(application.getAppuserid() ,application.getToken());
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this screen; its picture is read from here when it answers.
        outState.putParcelable("uri", uri);
    }

    /**
     * requestCode is the one onActivityResult switches on: 1 front, 2 mix, 3 ear tag
     * code. The returned uri is kept in a field because the result is decoded from it, not from
     * the intent.
     */
    private void openCamera(int requestCode) {
        uri = null;
        uri = CameraUtils.openCamera(this, "test","albumDir", requestCode);
    }

    /**
     * rl_title1, rl_title2 and rl_title3 are bound here but have no case below, so tapping a title
     * row does nothing.
     */
    @OnClick({R.id.back, R.id.rl_title1, R.id.ll_context1, R.id.rl_title2, R.id.ll_context_2, R.id.rl_title3, R.id.ll_content3, R.id.uploadimgs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_context1:
                openCamera(1);
                break;
            case R.id.ll_context_2:
                openCamera(2);
                break;
            case R.id.ll_content3:
                openCamera(3);
                break;
            case R.id.uploadimgs:
                // The three flags are not set in this class; when any is false the user gets the
                // incomplete-information toast and nothing is sent.
                if (frontpicFlag && mixuppicFlag && ear13codepicFlag){
                    mMilkInfoPresenter.changePicStatus(application.getAppuserid() , "finish", AddPowderinfoId, application.getToken());
                }else {
                    showToast(getResources().getString(R.string.incomplete_information));
                }
                break;
        }
    }


    /**
     * A read that throws is caught and logged; bm then stays null, and onActivityResult skips a
     * null bitmap just like a cancelled capture.
     */
    public Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bm = null;
        try {
            bm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception ex) {
            Log.e("[Android]", ex.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            ex.printStackTrace();
        }
        return bm;
    }


    /**
     * 重新设置位图的大小
     * @param bm
     * @return
     */
    public static Bitmap setBitmapSize(Bitmap bm){



        int width = bm.getWidth();
        int height = bm.getHeight();


        // The longer side is scaled to exactly 1000 pixels, up or down, keeping the aspect ratio:
        // 4000x3000 gives scale 0.25 and 1000x750, while 500x400 gives scale 2.0 and 1000x800.
        int maxSize = 1000;
        int size = width > height ? width : height;
        float scale =  (float)maxSize / (float)size;
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        // Passing true as the filter argument smooths the pixels while scaling.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves every picture unchanged.
        // So does a picture that cannot be read.
        Bitmap bm = resultCode == RESULT_OK ? getBitmapFromUri(getApplicationContext(), uri) : null;
        if (bm != null) {
            // Scaling happens before encoding, so the uploaded string comes from the 1000-pixel
            // copy, not the full camera image.
            bm= setBitmapSize(bm);
            switch (requestCode) {
                case 1:
                    // The prefix makes the string a data URI labelled as JPEG; the same form is
                    // used for all three slots.
                    frontpicdata = "data:image/jpeg;base64," + Base64BitmapUtil.bitmapToBase64(bm);
                    // The preview is loaded from the full-size uri, not the scaled bitmap, and is
                    // hidden right away; updateImage1 shows it after a successful upload.
                    ivImg1.setImageURI(uri);
                    mMilkInfoPresenter.upLoadFrontPic(frontpicdata, AddPowderinfoId, application.getAppuserid(),application.getToken());
                    ivImg1.setVisibility(View.GONE);
                    tvLoading1.setText(getResources().getString(R.string.uploading));
                    tvLoading1.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    mixuppicdata = "data:image/jpeg;base64," + Base64BitmapUtil.bitmapToBase64(bm);
                    mMilkInfoPresenter.upLoadMixPic(mixuppicdata, AddPowderinfoId, application.getAppuserid(),application.getToken());
                    ivImg2.setImageURI(uri);
                    ivImg2.setVisibility(View.GONE);
                    tvLoading2.setText(getResources().getString(R.string.uploading));
                    tvLoading2.setVisibility(View.VISIBLE);
                    break;
                case 3://耳标 13位码
                    ear13codepicdata = "data:image/jpeg;base64," + Base64BitmapUtil.bitmapToBase64(bm);
                    ivImg3.setImageURI(uri);
                    mMilkInfoPresenter.upLoad13CodePic(ear13codepicdata, AddPowderinfoId, application.getAppuserid(),application.getToken());
                    ivImg3.setVisibility(View.GONE);
                    tvLoading3.setVisibility(View.VISIBLE);
                    tvLoading3.setText(getResources().getString(R.string.uploading));
                    break;
            }

        }

    }

    /**
     * Reports the front picture's upload result. On success the label is hidden and the preview
     * shown; on failure the label stays with the failure text and the preview is INVISIBLE, so it
     * keeps its space in the layout.
     */
    @Override
    public void updateImage1(boolean success) {
        if (success) {
            tvLoading1.setText(getResources().getString(R.string.uploadSuccess));
            tvLoading1.setVisibility(View.GONE);
            ivImg1.setVisibility(View.VISIBLE);
        } else {
            tvLoading1.setText(getResources().getString(R.string.uploadFail));
            tvLoading1.setVisibility(View.VISIBLE);
            ivImg1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same handling as updateImage1, for the mix picture in slot 2.
     */
    @Override
    public void updateImage2(boolean success) {
        if (success) {
            tvLoading2.setText(getResources().getString(R.string.uploadSuccess));
            tvLoading2.setVisibility(View.GONE);
            ivImg2.setVisibility(View.VISIBLE);
        } else {
            tvLoading2.setText(getResources().getString(R.string.uploadFail));
            tvLoading2.setVisibility(View.VISIBLE);
            ivImg2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same handling as updateImage1, for the ear tag code picture in slot 3.
     */
    @Override
    public void updateImage3(boolean success) {
        if (success) {
            tvLoading3.setText(getResources().getString(R.string.uploadSuccess));
            tvLoading3.setVisibility(View.GONE);
            ivImg3.setVisibility(View.VISIBLE);
        } else {
            tvLoading3.setText(getResources().getString(R.string.uploadFail));
            tvLoading3.setVisibility(View.VISIBLE);
            ivImg3.setVisibility(View.INVISIBLE);
        }
    }

}
