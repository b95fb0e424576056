/*
 * Gson fills the fields by name, with the temperature nested under result as text rather than a
 * number.
 */
package com.brideto.cn.devicepage;

/**
 * Reply of drinkrecord/getlasttemperature: the temperature of the baby's last drink record, or ""
 * when there is none.
 */
public class GetLastTemperatureResopnse {
    private String errCode;
    private String errMsg;
    private String execFlag;
    private ResultBean result;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getExecFlag() {
        return execFlag;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Kept as a String, so callers converting it must first check for the empty, no-record
         * case.
         */
        private String temperature;

        public String getTemperature() {
            return temperature;
        }
    }
}
