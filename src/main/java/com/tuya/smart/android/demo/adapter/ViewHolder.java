/*
 * Base for list row holders: it keeps the row view, and subclasses fill it from one item in
 * initData.
 */
package com.tuya.smart.android.demo.adapter;

import android.view.View;

public abstract class ViewHolder<T> {

    protected View contentView;

    public ViewHolder(View contentView){
        this.contentView = contentView;
    }

    public View getContentView(){
        return contentView;
    }

    public abstract void initData(T data);

}
