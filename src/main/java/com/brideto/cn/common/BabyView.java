package com.brideto.cn.common;

/**
 * View callback: onSuccess receives a result object plus a string, and onError receives a string.
 */
public interface BabyView extends View {
    void onSuccess(Object object, String str);

    void onError(String str);
}
