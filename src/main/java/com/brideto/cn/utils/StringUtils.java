/*
 * Turns a double into plain decimal text with capped fraction digits and no grouping, adding a
 * unit only to whole non-zero results; a boxed overload maps null to a fallback.
 */
package com.brideto.cn.utils;

import java.text.NumberFormat;

public class StringUtils {

    public static String double2String(double d, int len, String units) {
        String result;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(len);
        // 如果不需要显示",",如: 123,456,789.
        nf.setGroupingUsed(false);
        result = nf.format(d);
        //截取 部分
        if (result.contains(".")) {
            String pre = result.split("\\.")[0];
            String aft = result.split("\\.")[1];
            // 去掉小数部分末尾的0，带小数时不追加单位
            for (int i = aft.length(); i > 0; i--) {
                if (!aft.substring(i - 1, i).equals("0")) {
                    return pre + "." + aft.substring(0, i);
                }
            }
            return pre;
        }else{
            if(result.equals("0")){
                result = "";
            }
        }
        // Whole results: 3.0 gives "3" plus units, and 0 gives "".
        if(d != 0){
            result = result + units;
        }
        return result;
    }

    public static String double2String(Double d, int len, String def) {
        if (d == null)
            return def;
        else
            return double2String(d.doubleValue(), len, "");
    }
}
