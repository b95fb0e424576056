/*
 * Carries error code, error message and execution-flag strings plus a result object, all through
 * plain accessors. It also declares a nested holder for a list of MilkBabyInfo.
 */
package com.brideto.cn.powerinfo.entity;

import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.Response;

import java.util.List;

public class UpLoadPicResponse {
    private String errCode;
    private String errMsg;
    private String execFlag;
    /**
     * Typed as Response.ResultBean from the common package, which is a different class from the
     * ResultBean nested below.
     */
    private Response.ResultBean result;
    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getExecFlag() {
        return execFlag;
    }

    public void setExecFlag(String execFlag) {
        this.execFlag = execFlag;
    }

    public Response.ResultBean getResult() {
        return result;
    }

    public void setResult(Response.ResultBean result) {
        this.result = result;
    }

    /**
     * Wraps a list of MilkBabyInfo that stays null until setList is called and is returned as
     * stored.
     */
    public static class ResultBean {

        private List<MilkBabyInfo> list;

        public List<MilkBabyInfo> getList() {
            return list;
        }

        public void setList(List<MilkBabyInfo> list) {
            this.list = list;
        }
    }
}
