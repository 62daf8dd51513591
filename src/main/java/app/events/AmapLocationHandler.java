/*
 * Turns each AMap location fix into a city id string stored in the shared static Constant.CITYID,
 * then posts the AMapLocation on the default EventBus. Outside 贵州省, a successful fix whose city is
 * exactly 北京 gets "2". Any other successful fix outside that province gets "2998", and so does
 * every fix with a nonzero error code. Inside 贵州省 the id comes from a fixed table keyed by
 * district name. The id is written before the post, so a subscriber that reads Constant.CITYID on
 * receiving the event sees the value for this same fix.
 */
package app.events;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.veldato.module.common.Model.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with the AMap SDK as a location listener. Its output goes only through static state
 * and the event bus, never through return values.
 */
public class AmapLocationHandler implements AMapLocationListener {
    public boolean hasLocated = false;
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix skips all id logic and leaves Constant.CITYID at whatever an earlier fix set.
        if (aMapLocation != null) {
            // Error code 0 marks a usable fix; any other code takes the fallback branch at the
            // bottom.
            if (aMapLocation.getErrorCode() == 0) {
                // This is an exact string match, so a city name with any extra characters does not
                // set "2". For a fix whose province is 贵州省, the table lookup below overwrites this
                // value straight away.
                if (aMapLocation.getCity().equals("北京")) {
                    Constant.CITYID ="2";
                }
                String province = aMapLocation.getProvince();
                // The switch key is the district, held in the variable named city. For example,
                // province 贵州省 with district 南明区 reaches the 南明区 case and sets "2991".
                String city = aMapLocation.getDistrict();
                String cityid = "2998";
                // Only the exact province string 贵州省 enters the table. Every other province goes
                // to the else-if below.
                if (province.equals("贵州省")) {
                    // district name -> city id; unknown districts get an empty id
                    switch (city) {
                        // Cases match whole strings through String.equals. A spelling variant or a
                        // renamed district therefore falls through to default.
                        case "贵阳市": {
                            cityid = "2982";
                        }
                        // Each break stops the switch after its case. Without it, the following
                        // case would overwrite cityid with its own id.
                        break;
                        case "清镇市": {
                            cityid = "2983";
                        }
                        break;
                        case "开阳县": {
                            cityid = "2984";
                        }
                        break;
                        case "修文县": {
                            cityid = "2985";
                        }
                        break;
                        case "息烽县": {
                            cityid = "2986";
                        }
                        break;
                        case "花溪区": {
                            cityid = "2987";
                        }
                        break;
                        case "白云区": {
                            cityid = "2988";
                        }
                        break;
                        case "乌当区": {
                            cityid = "2989";
                        }
                        break;
                        case "云岩区": {
                            cityid = "2990";
                        }
                        break;
                        case "南明区": {
                            cityid = "2991";
                        }
                        break;
                        case "小河区": {
                            cityid = "2992";
                        }
                        break;
                        // The cases from 六盘水市 to 观山湖区 give 2994 to 2998 in order, and no case
                        // yields 2993. 观山湖区 gives 2998, the same value used as the fallback
                        // outside the province, so the two outcomes look alike to a reader of
                        // CITYID.
                        case "六盘水市": {
                            cityid = "2994";
                        }
                        break;
                        case "水城县": {
                            cityid = "2995";
                        }
                        break;
                        case "盘县": {
                            cityid = "2996";
                        }
                        break;
                        case "六枝特区": {
                            cityid = "2997";
                        }
                        break;
                        case "观山湖区": {
                            cityid = "2998";
                        }
                        break;
                        // The cases from 遵义市 to 红花岗区 give 3000 to 3014, but no case yields 2999,
                        // 3011 or 3012. An id therefore cannot be worked out from a case's
                        // position in the list.
                        case "遵义市": {
                            cityid = "3000";
                        }
                        break;
                        case "赤水市": {
                            cityid = "3001";
                        }
                        break;
                        case "仁怀市": {
                            cityid = "3002";
                        }
                        break;
                        case "潘州区": {
                            cityid = "3003";
                        }
                        break;
                        case "绥阳县": {
                            cityid = "3004";
                        }
                        break;
                        case "桐梓县": {
                            cityid = "3005";
                        }
                        break;
                        case "习水县": {
                            cityid = "3006";
                        }
                        break;
                        case "凤岗县": {
                            cityid = "3007";
                        }
                        break;
                        case "正安县": {
                            cityid = "3008";
                        }
                        break;
                        case "余庆县": {
                            cityid = "3009";
                        }
                        break;
                        case "湄潭县": {
                            cityid = "3010";
                        }
                        break;
                        case "汇川区": {
                            cityid = "3013";
                        }
                        break;
                        case "红花岗区": {
                            cityid = "3014";
                        }
                        break;
                        // The cases from 安顺市 to 关岭布依族苗族自治县 give 3016 to 3021; no case yields 3015.
                        case "安顺市": {
                            cityid = "3016";
                        }
                        break;
                        case "普定县": {
                            cityid = "3017";
                        }
                        break;
                        case "平坝区": {
                            cityid = "3018";
                        }
                        break;
                        case "镇宁布依族苗族自治县": {
                            cityid = "3019";
                        }
                        break;
                        case "紫云苗族布依族自治县": {
                            cityid = "3020";
                        }
                        break;
                        case "关岭布依族苗族自治县": {
                            cityid = "3021";
                        }
                        break;
                        // The cases from 铜仁市 to 万山区 give 3023 to 3032; no case yields 3022.
                        case "铜仁市": {
                            cityid = "3023";
                        }
                        break;
                        case "德江县": {
                            cityid = "3024";
                        }
                        break;
                        case "江口县": {
                            cityid = "3025";
                        }
                        break;
                        case "思南县": {
                            cityid = "3026";
                        }
                        break;
                        case "石阡县": {
                            cityid = "3027";
                        }
                        break;
                        case "玉屏侗族自治县": {
                            cityid = "3028";
                        }
                        break;
                        case "松桃苗族自治县": {
                            cityid = "3029";
                        }
                        break;
                        case "印江土家族苗族自治县": {
                            cityid = "3030";
                        }
                        break;
                        case "沿河土家族自治县": {
                            cityid = "3031";
                        }
                        break;
                        case "万山区": {
                            cityid = "3032";
                        }
                        break;
                        // The cases from 毕节市 to 威宁彝族回族苗族自治县 give 3034 to 3042. No case yields 3033
                        // or 3037, so 大方县 (3036) is followed directly by 织金县 (3038).
                        case "毕节市": {
                            cityid = "3034";
                        }
                        break;
                        case "黔西县": {
                            cityid = "3035";
                        }
                        break;
                        case "大方县": {
                            cityid = "3036";
                        }
                        break;
                        case "织金县": {
                            cityid = "3038";
                        }
                        break;
                        case "金沙县": {
                            cityid = "3039";
                        }
                        break;
                        case "赫章县": {
                            cityid = "3040";
                        }
                        break;
                        case "纳雍县": {
                            cityid = "3041";
                        }
                        break;
                        case "威宁彝族回族苗族自治县": {
                            cityid = "3042";
                        }
                        break;
                        // The cases from 兴义市 to 安龙县 give 3044 to 3051; no case yields 3043.
                        case "兴义市": {
                            cityid = "3044";
                        }
                        break;
                        case "望谟县": {
                            cityid = "3045";
                        }
                        break;
                        case "兴仁县": {
                            cityid = "3046";
                        }
                        break;
                        case "普安县": {
                            cityid = "3047";
                        }
                        break;
                        case "册享县": {
                            cityid = "3048";
                        }
                        break;
                        case "晴隆县": {
                            cityid = "3049";
                        }
                        break;
                        case "贞丰县": {
                            cityid = "3050";
                        }
                        break;
                        case "安龙县": {
                            cityid = "3051";
                        }
                        break;
                        // The cases from 凯里市 to 丹寨县 give 3053 to 3068; no case yields 3052.
                        case "凯里市": {
                            cityid = "3053";
                        }
                        break;
                        case "施秉县": {
                            cityid = "3054";
                        }
                        break;
                        case "从江县": {
                            cityid = "3055";
                        }
                        break;
                        case "锦屏县": {
                            cityid = "3056";
                        }
                        break;
                        case "镇远县": {
                            cityid = "3057";
                        }
                        break;
                        case "麻江县": {
                            cityid = "3058";
                        }
                        break;
                        case "台江县": {
                            cityid = "3059";
                        }
                        break;
                        case "天柱县": {
                            cityid = "3060";
                        }
                        break;
                        case "黄平县": {
                            cityid = "3061";
                        }
                        break;
                        case "榕江县": {
                            cityid = "3062";
                        }
                        break;
                        case "剑河县": {
                            cityid = "3063";
                        }
                        break;
                        case "三穗县": {
                            cityid = "3064";
                        }
                        break;
                        case "雷山县": {
                            cityid = "3065";
                        }
                        break;
                        case "黎平县": {
                            cityid = "3066";
                        }
                        break;
                        case "岑巩县": {
                            cityid = "3067";
                        }
                        break;
                        case "丹寨县": {
                            cityid = "3068";
                        }
                        break;
                        // The cases from 都匀市 to 三都水族自治县 give 3070 to 3081; no case yields 3069. No
                        // two cases in the switch share an id, so each id leads back to exactly
                        // one district.
                        case "都匀市": {
                            cityid = "3070";
                        }
                        break;
                        case "福泉市": {
                            cityid = "3071";
                        }
                        break;
                        case "贵定县": {
                            cityid = "3072";
                        }
                        break;
                        case "惠水县": {
                            cityid = "3073";
                        }
                        break;
                        case "罗甸县": {
                            cityid = "3074";
                        }
                        break;
                        case "瓮安县": {
                            cityid = "3075";
                        }
                        break;
                        case "荔波县": {
                            cityid = "3076";
                        }
                        break;
                        case "龙里县": {
                            cityid = "3077";
                        }
                        break;
                        case "平塘县": {
                            cityid = "3078";
                        }
                        break;
                        case "长顺县": {
                            cityid = "3079";
                        }
                        break;
                        case "独山县": {
                            cityid = "3080";
                        }
                        break;
                        case "三都水族自治县": {
                            cityid = "3081";
                        }
                        break;
                        // An empty district string also lands here, because no case matches "".
                        default: {
                            cityid = "";
                        }
                    }
                    // The write is unconditional inside the province branch. A listed district
                    // sets its id, and an unlisted one replaces any earlier value with the empty
                    // string.
                    Constant.CITYID = cityid;
                }else if (!aMapLocation.getCity().equals("北京")) {
                    // Fixes outside this province fall back to 2998, except 北京, which keeps the
                    // "2" set above.
                    Constant.CITYID ="2998";
                }
            } else {
                // A failed fix still sets "2998", so an id left over from an earlier successful
                // fix does not persist. The error code and error text are logged under the
                // AmapError tag.
                Constant.CITYID ="2998";
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // The raw AMapLocation is posted for successful and failed fixes alike. Subscribers that
        // need a valid position must check its error code themselves.
        EventBus.getDefault().post(aMapLocation);
    }
}
