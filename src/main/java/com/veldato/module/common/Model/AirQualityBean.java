/*
 * Holds an air-quality reply as nested objects: a status code and msg, a Data part with pollutant
 * readings (Aqi) and location details (City), and an Rc part. All nested types are non-static
 * inner classes, so each instance is tied to an enclosing instance: a Data needs an
 * AirQualityBean, and an Aqi or City needs a Data. toString walks the tree by string
 * concatenation, so fields never set print as null.
 */
package com.veldato.module.common.Model;

public class AirQualityBean {

    /**
     * Primitive int, so it reads 0 when the value was never set, which can't be told apart from a
     * real 0.
     */
    public int code;
    /**
     * Null until set; toString then shows data=null rather than failing.
     */
    public Data data;
    public String msg;
    /**
     * Rc has no toString of its own, so the outer toString prints it as the Object default of
     * class name and hash code.
     */
    public Rc rc;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Rc getRc() {
        return rc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(Rc rc) {
        this.rc = rc;
    }

    /**
     * Concatenation calls data.toString() and rc.toString() implicitly; a null field prints as
     * null instead of throwing.
     */
    @Override
    public String toString() {
        return "AirQualityBean{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", rc=" + rc +
                '}';
    }

    /**
     * Inner class: created as bean.new Data() from outside, and each instance keeps a hidden
     * reference to its AirQualityBean.
     */
    public class Data {

        public Aqi aqi;
        public City city;

        public Aqi getAqi() {
            return aqi;
        }

        public City getCity() {
            return city;
        }

        public void setAqi(Aqi aqi) {
            this.aqi = aqi;
        }

        public void setCity(City city) {
            this.city = city;
        }

        @Override
        public String toString() {
            // City inherits Object.toString, so this prints city as class name and hash code while
            // aqi is expanded field by field.
            return "Data{" +
                    "aqi=" + aqi +
                    ", city=" + city +
                    '}';
        }

        /**
         * Nested inside Data, so creating one needs a Data instance, which in turn needs an
         * AirQualityBean.
         */
        public class Aqi {

            /**
             * Every reading is kept as a String, so numbers arrive as text and callers must parse
             * them; each pollutant field has a C-suffixed partner of the same type.
             */
            public String cityName;
            public String co;
            public String coC;
            public String no2;
            public String no2C;
            public String o3;
            public String o3C;
            public String pm10;
            public String pm10C;
            public String pm25;
            public String pm25C;
            /**
             * pubtime is text as well, with no date parsing here.
             */
            public String pubtime;
            public String rank;
            public String so2;
            public String so2C;
            public String value;

            public String getCityName() {
                return cityName;
            }

            public String getCo() {
                return co;
            }

            public String getCoC() {
                return coC;
            }

            public String getNo2() {
                return no2;
            }

            public String getNo2C() {
                return no2C;
            }

            public String getO3() {
                return o3;
            }

            public String getO3C() {
                return o3C;
            }

            public String getPm10() {
                return pm10;
            }

            public String getPm10C() {
                return pm10C;
            }

            public String getPm25() {
                return pm25;
            }

            public String getPm25C() {
                return pm25C;
            }

            public String getPubtime() {
                return pubtime;
            }

            public String getRank() {
                return rank;
            }

            public String getSo2() {
                return so2;
            }

            public String getSo2C() {
                return so2C;
            }

            public String getValue() {
                return value;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public void setCoC(String coC) {
                this.coC = coC;
            }

            public void setNo2(String no2) {
                this.no2 = no2;
            }

            public void setNo2C(String no2C) {
                this.no2C = no2C;
            }

            public void setO3(String o3) {
                this.o3 = o3;
            }

            public void setO3C(String o3C) {
                this.o3C = o3C;
            }

            public void setPm10(String pm10) {
                this.pm10 = pm10;
            }

            public void setPm10C(String pm10C) {
                this.pm10C = pm10C;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public void setPm25C(String pm25C) {
                this.pm25C = pm25C;
            }

            public void setPubtime(String pubtime) {
                this.pubtime = pubtime;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public void setSo2C(String so2C) {
                this.so2C = so2C;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                // Each value is wrapped in single quotes, so a null field shows as 'null'.
                return "Aqi{" +
                        "cityName='" + cityName + '\'' +
                        ", co='" + co + '\'' +
                        ", coC='" + coC + '\'' +
                        ", no2='" + no2 + '\'' +
                        ", no2C='" + no2C + '\'' +
                        ", o3='" + o3 + '\'' +
                        ", o3C='" + o3C + '\'' +
                        ", pm10='" + pm10 + '\'' +
                        ", pm10C='" + pm10C + '\'' +
                        ", pm25='" + pm25 + '\'' +
                        ", pm25C='" + pm25C + '\'' +
                        ", pubtime='" + pubtime + '\'' +
                        ", rank='" + rank + '\'' +
                        ", so2='" + so2 + '\'' +
                        ", so2C='" + so2C + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * No toString override, unlike Aqi and Data; printing it gives only the Object default.
         */
        public class City {

            /**
             * int field, so a missing id reads 0, while the other fields are String and stay null.
             */
            public int cityId;
            public String counname;
            /**
             * ianatimezone and timezone are two separate String fields; nothing here converts or
             * checks either.
             */
            public String ianatimezone;
            public String name;
            public String pname;
            public String timezone;

            public int getCityId() {
                return cityId;
            }

            public String getCounname() {
                return counname;
            }

            public String getIanatimezone() {
                return ianatimezone;
            }

            public String getName() {
                return name;
            }

            public String getPname() {
                return pname;
            }

            public String getTimezone() {
                return timezone;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setCounname(String counname) {
                this.counname = counname;
            }

            public void setIanatimezone(String ianatimezone) {
                this.ianatimezone = ianatimezone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setTimezone(String timezone) {
                this.timezone = timezone;
            }
        }
    }

    /**
     * Inner class of AirQualityBean holding an int c and a String p; its accessors only read and
     * write those two fields.
     */
    public class Rc {

        /**
         * c defaults to 0 and p to null until set.
         */
        public int c;
        public String p;

        public int getC() {
            return c;
        }

        public String getP() {
            return p;
        }

        public void setC(int c) {
            this.c = c;
        }

        public void setP(String p) {
            this.p = p;
        }
    }
}
