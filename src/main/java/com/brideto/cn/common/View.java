/*
 * Marker interface with no methods. It is the common type that Presenter.attachView accepts and
 * that BabyView extends.
 */
package com.brideto.cn.common;

public interface View {
}
