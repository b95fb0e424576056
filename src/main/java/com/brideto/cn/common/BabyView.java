/*
 * A view that receives either a tagged result or an error message.
 */
package com.brideto.cn.common;

public interface BabyView extends View {
    void onSuccess(Object result, String tag);

    void onError(String message);
}
