/*
 * Gson fills the status fields and result.baby by name, reusing MilkBabyInfo, so the whole baby
 * record arrives even though callers read only its correction.
 */
package com.brideto.cn.powerinfo.entity;

import com.brideto.cn.addbaby.entity.MilkBabyInfo;

/**
 * Reply of babyinfo/get: the baby, read for its concentration correction.
 */
public class GetXValueRes {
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
         * The baby's consistencecorrected is 0 when the reply leaves it out, because that field is
         * an int.
         */
        private MilkBabyInfo baby;

        public MilkBabyInfo getBaby() {
            return baby;
        }
    }
}
