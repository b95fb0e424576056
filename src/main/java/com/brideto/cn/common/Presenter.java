/*
 * Presenter contract: create, start, pause and destroy hooks, plus attaching a View and an
 * incoming Intent.
 */
package com.brideto.cn.common;

import android.content.Intent;

public interface Presenter {

    void onDestory();

    void onCreate();

    void onStart();

    void pause();

    void attachView(View view);

    void attachIncomingIntent(Intent intent);

}
