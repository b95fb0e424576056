/*
 * Holds an accept-time string and two fixed Chinese instruction texts for the formula machine:
 * usage precautions and the steps for brewing a bottle. The field initialisers preset both texts,
 * and the setters can replace them.
 */
package com.brideto.cn.powerinfo.entity;

public class MilkInfoTime {
    /**
     * Null unless it is passed to the one-argument constructor or to setAcceptTime; no format is
     * checked.
     */
    private String acceptTime;

    private String use_method_content="1.冲奶机的水箱一定要使用凉白开或纯净水，切勿超过水位线；\\r\\n" +
            "2.扫描奶粉条码或者自己手动输入配比，切勿手动添加过量的奶粉，否则可能导致宝宝消化不良。";

    public String getUse_method_content() {
        return use_method_content;
    }

    public void setUse_method_content(String use_method_content) {
        this.use_method_content = use_method_content;
    }

    public String getPunching_method_content() {
        return punching_method_content;
    }

    public void setPunching_method_content(String punching_method_content) {
        this.punching_method_content = punching_method_content;
    }

    /**
     * Six numbered brewing steps: check water and powder levels, check the mixing parts, place the
     * bottle until its indicator stops flashing, start brewing, then remove the bottle.
     */
    private String punching_method_content="1.确认水箱的水足够一次冲调的量；\\r\\n" +
            "2.确认奶粉仓的奶粉够一次冲调的量；\\r\\n" +
            "3.确认混合仓和搅拌杆安装正确无误；\\r\\n" +
            "4.放入奶瓶，以奶瓶指示灯不再闪烁为准；\\r\\n" +
            "5.点击一键冲奶。\\r\\n" +
            "6.冲调完毕后取出奶瓶，观赏仓门。";

    public MilkInfoTime() {
    }

    public MilkInfoTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }
}
