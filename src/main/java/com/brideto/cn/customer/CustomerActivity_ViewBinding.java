/*
 * Wires CustomerActivity's views and clicks in the class form that ButterKnife.bind looks up for
 * that activity. Each required view is found by its id, cast to the field's type and stored on the
 * activity. The back, send, weixin, dial and next-page views get click listeners that forward to
 * onViewClicked, and the next-page view has a listener but no field. unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.brideto.cn.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class CustomerActivity_ViewBinding implements Unbinder {
    private CustomerActivity target;

    private View backView;
    private View tvSendView;
    private View weixinView;
    private View diallPhoneView;
    private View nextpageView;

    public CustomerActivity_ViewBinding(CustomerActivity target) {
        // This form searches the whole window from its decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with the quoted description in its
        // message, when the id is missing, so a layout lacking any of these ids fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Kept so that unbind can detach the listener later.
        backView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // runnable re-enables clicks, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
        target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", TextView.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diallPhone, "field 'diallPhone' and method 'onViewClicked'");
        target.diallPhone = Utils.castView(view, R.id.diallPhone, "field 'diallPhone'", TextView.class);
        diallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // nextpage is bound only for clicks, so there is no target field to set here or clear in
        // unbind.
        view = Utils.findRequiredView(source, R.id.nextpage, "method 'onViewClicked'");
        nextpageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titlebar = null;
        target.tvSend = null;
        target.et = null;
        target.weixin = null;
        target.diallPhone = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the activity.
        backView.setOnClickListener(null);
        backView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        diallPhoneView.setOnClickListener(null);
        diallPhoneView = null;
        nextpageView.setOnClickListener(null);
        nextpageView = null;
    }
}
