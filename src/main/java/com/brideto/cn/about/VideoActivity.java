/*
 * Plays a video whose address comes from the backend. onCreate sets up a VideoView with playback
 * controls, then requests the reply on an IO thread and handles it on the main thread. A
 * successful reply sets the URI and starts playback, any other reply shows its errMsg, and a
 * failed request shows the network-error text. The subscription is kept so that onDestroy can
 * cancel it.
 */
package com.brideto.cn.about;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.common.manager.DataManager;
import com.tuya.smart.android.demo.TuyaSmartApp;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * About: plays the video whose address the backend names.
 */
public class VideoActivity extends AppCompatActivity {

    private VideoView videoView;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.video_view);
        // The MediaController gives the user pause, seek and play controls over the view.
        videoView.setMediaController(new MediaController(this));
        // The application object supplies the user id and token that the request needs.
        TuyaSmartApp app = (TuyaSmartApp) getApplication();
        // RetrofitService's order: user id, video code (none: the backend's video), token.
        subscription = new DataManager(this).GetVideo(app.getAppuserid(), "", app.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetVideoResponse>() {
                    @Override
                    public void call(GetVideoResponse res) {
                        // Anything other than exactly "success" counts as a failure;
                        // "success".equals(null) is false, so a missing flag never throws here.
                        if ("success".equals(res.getExecFlag())) {
                            videoView.setVideoURI(Uri.parse(res.getResult().getUrl()));
                            videoView.start();
                        } else {
                            Toast.makeText(VideoActivity.this, res.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Toast.makeText(VideoActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxJava from delivering a late reply to the views of a destroyed
        // activity.
        subscription.unsubscribe();
    }
}
