/*
 * Holds the status fields errCode, errMsg and execFlag plus a result wrapping the matched
 * MilkPowderInfo. Nothing here sets them: there are only getters, so the fields are filled from
 * outside the type.
 */
package com.brideto.cn.powerinfo.entity;

/**
 * Reply of powderinfo/getBy: the powder of the code; execFlag is not "success" for an unknown code.
 */
public class MilkInfoResponse {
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
        private MilkPowderInfo powder;

        public MilkPowderInfo getPowder() {
            return powder;
        }
    }
}
