/*
 * Holds the parsed current-weather response as nested public fields, data then condition then
 * temp, condition and conditionId, with code and msg beside them. Every condition value is kept as
 * a string, so the temperature must be parsed before any arithmetic.
 */
package com.veldato.module.common.Model;

/**
 * Current-condition response of the Moji weather API (condition): a status code and the live
 * temperature and condition.
 */
public class NowWeatherBean {

    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public ConditionBean condition;

        public ConditionBean getCondition() {
            return condition;
        }

        public static class ConditionBean {
            public String temp;
            public String condition;
            public String conditionId;

            public String getTemp() {
                return temp;
            }

            public String getCondition() {
                return condition;
            }

            public String getConditionId() {
                return conditionId;
            }
        }
    }
}
