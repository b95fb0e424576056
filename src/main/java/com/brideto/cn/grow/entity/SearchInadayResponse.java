/*
 * Gson maps result.list onto SearchInADayBean entries by field name, giving one baby's records for
 * the asked day.
 */
package com.brideto.cn.grow.entity;

import java.util.List;

/**
 * Reply of drinkrecord/searchinaday: the baby's drink records of one day.
 */
public class SearchInadayResponse {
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
         * Uses the same entry type as SearchAllInadayResponse, so code that reads a day's records
         * works with either reply.
         */
        private List<SearchInADayBean> list;

        public List<SearchInADayBean> getList() {
            return list;
        }
    }
}
