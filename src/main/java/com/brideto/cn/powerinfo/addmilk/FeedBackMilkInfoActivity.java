/*
 * Lets the user describe a problem with a milk-powder entry and attach up to three photos, each
 * sent through the inherited mMilkInfoPresenter together with the inherited AddPowderinfoId, app
 * user id and token. On create it binds the views and calls GetAddPowderinfoId on the presenter.
 * Tapping one of three content areas opens the camera for slot 1, 2 or 3. onActivityResult reads
 * the picture from the shared uri field, scales it, turns it into a JPEG data-URL string and
 * uploads it while showing an uploading label. The presenter then reports back through
 * updateImage1, updateImage2 or updateImage3.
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
import android.widget.EditText;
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

/**
 * Relies on mMilkInfoPresenter, AddPowderinfoId and showToast, which it does not declare and so
 * inherits from BaseActivity.
 */
public class FeedBackMilkInfoActivity extends BaseActivity {
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.tv_loading1)
    TextView tvLoading1;
    @BindView(R.id.ll_context1)
    RelativeLayout llContext1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title1_complete)
    ImageView title1Complete;
    @BindView(R.id.rl_title1)
    RelativeLayout rlTitle1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_loading2)
    TextView tvLoading2;
    @BindView(R.id.ll_context_2)
    RelativeLayout llContext2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title2_complete)
    ImageView title2Complete;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.tv_loading3)
    TextView tvLoading3;
    @BindView(R.id.ll_content3)
    RelativeLayout llContent3;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title3_complete)
    ImageView title3Complete;
    @BindView(R.id.rl_title3)
    RelativeLayout rlTitle3;
    @BindView(R.id.uploadimgs)
    TextView uploadimgs;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Written by openCamera and read by onActivityResult, so only the most recent capture's
     * location is kept; it also survives recreation through the saved state.
     */
    private Uri uri;
    TuyaSmartApp application;
    /**
     * Each of these three holds the last data-URL string built for its slot; it is only assigned
     * and then passed straight to the matching upload call.
     */
    private String frontpicdata;
    private String mixuppicdata;
    private String ear13codepicdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackmilk_info);
        ButterKnife.bind(this);
        // The cast throws ClassCastException unless the manifest declares TuyaSmartApp as the
        // application class.
        application = (TuyaSmartApp)this.getApplication();
        // Restoring uri lets a camera result that arrives after the activity was recreated still
        // find its picture.
        if (savedInstanceState != null)
            uri = savedInstanceState.getParcelable("uri");
        mMilkInfoPresenter.GetAddPowderinfoId(application.getAppuserid(),application.getToken());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this screen; its picture is read from here when it answers.
        outState.putParcelable("uri", uri);
    }

    private void openCamera(int type) {
        uri = null;
//通过CameraUtils打开相机拍照
        uri = CameraUtils.openCamera(this,"test","albumDir",type);
    }

    @OnClick({R.id.back, R.id.rl_title1, R.id.ll_context1, R.id.rl_title2,
            R.id.ll_context_2, R.id.rl_title3, R.id.ll_content3, R.id.uploadimgs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.uploadimgs:
                //上传数据
                if(feedback.getText().toString().equals("")) {
                    showToast(getResources().getString(R.string.hint_error_description));
                } else {
                    // The description upload does not wait for the photos; the photos are sent
                    // separately as each one is taken.
                    mMilkInfoPresenter.upLoadFeedBack(AddPowderinfoId, feedback.getText().toString(),application.getAppuserid(), application.getToken());
                }
                break;

            case R.id.ll_context1:
                //打开相机
                openCamera(1);
                break;
            case R.id.ll_context_2:
                openCamera(2);
                break;
            case R.id.ll_content3:
                //打开相机
                openCamera(3);
                break;
            case R.id.back:
                finish();
                break;

        }

    }

    /**
     * Returns null on any exception, such as a null or unreadable uri, and onActivityResult treats
     * null as no picture.
     */
    public Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    //缩放图片
    public static Bitmap setBitmapSize(Bitmap bitmap){
        int width=bitmap.getWidth();
        int height=bitmap.getHeight();
        int max=(width>height)?width:height;
        int MaxValue=1000;
        float scaleX=((float)MaxValue)/max;
        Matrix matrix=new Matrix();
        matrix.postScale(scaleX,scaleX);
        return Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures, and pictures that cannot be read, change nothing; the
        // previous picture and state stay.
        Bitmap bitmap = resultCode == RESULT_OK ? getBitmapFromUri(getApplicationContext(),uri) : null;
        if (bitmap != null){
            bitmap = setBitmapSize(bitmap);
            // Request codes other than 1, 2 and 3 fall through with no effect.
            switch (requestCode){
                case 3:
                    // The upload sends the scaled and encoded bitmap, while the preview below
                    // loads the full picture again from uri.
                    ear13codepicdata = "data:image/jpeg;base64,"+ Base64BitmapUtil.bitmapToBase64(bitmap);
                    ivImg3.setImageURI(uri);
                    mMilkInfoPresenter.upLoad13CodePic(ear13codepicdata, AddPowderinfoId,application.getAppuserid(), application.getToken());
                    // The preview is set but hidden, and the loading label takes its place until
                    // updateImage3 reports the result.
                    ivImg3.setVisibility(View.GONE);
                    tvLoading3.setVisibility(View.VISIBLE);
                    tvLoading3.setText(getResources().getString(R.string.uploading));
                    break;
                case 2:
                    //mixup
                    mixuppicdata = "data:image/jpeg;base64,"+ Base64BitmapUtil.bitmapToBase64(bitmap);
                    // Unlike slots 1 and 3, the upload here starts before the preview is set, but
                    // both happen in this same call.
                    mMilkInfoPresenter.upLoadMixPic(mixuppicdata, AddPowderinfoId,application.getAppuserid(), application.getToken());
                    ivImg2.setImageURI(uri);
                    ivImg2.setVisibility(View.GONE);

                    tvLoading2.setText(getResources().getString(R.string.uploading));
                    tvLoading2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //front
                    frontpicdata = "data:image/jpeg;base64,"+ Base64BitmapUtil.bitmapToBase64(bitmap);
                    ivImg1.setImageURI(uri);
                    mMilkInfoPresenter.upLoadFrontPic(frontpicdata, AddPowderinfoId,application.getAppuserid(), application.getToken());
                    ivImg1.setVisibility(View.GONE);
                    tvLoading1.setText(getResources().getString(R.string.uploading));
                    tvLoading1.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void updateImage1(boolean isSuccess) {
        if (isSuccess) {
            tvLoading1.setText(getResources().getString(R.string.uploadSuccess));
            tvLoading1.setVisibility(View.GONE);
            ivImg1.setVisibility(View.VISIBLE);
        } else {
            tvLoading1.setText(getResources().getString(R.string.uploadFail));
            tvLoading1.setVisibility(View.VISIBLE);
            ivImg1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateImage2(boolean isSuccess) {
        if (isSuccess) {
            tvLoading2.setText(getResources().getString(R.string.uploadSuccess));
            tvLoading2.setVisibility(View.GONE);
            ivImg2.setVisibility(View.VISIBLE);
        } else {
            tvLoading2.setText(getResources().getString(R.string.uploadFail));
            tvLoading2.setVisibility(View.VISIBLE);
            ivImg2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateImage3(boolean isSuccess) {
        if (isSuccess) {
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
