package dictionary;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.pinyin.StringUtils;

/**
 * City names whose characters read differently from their everyday pinyin (polyphonic
 * characters), so city and province lists index them under the right letter.
 */
public class CityDataPath implements StringUtils.PinyinDict {

    private static volatile CityDataPath instance;

    private final Map<String, String[]> words = new HashMap<>();

    public static CityDataPath getInstance(Context context) {
        if (instance == null) {
            synchronized (CityDataPath.class) {
                if (instance == null) {
                    instance = new CityDataPath();
                }
            }
        }
        return instance;
    }

    private CityDataPath() {
        put("重庆", "CHONG", "QING");
        put("长沙", "CHANG", "SHA");
        put("长春", "CHANG", "CHUN");
        put("长治", "CHANG", "ZHI");
        put("厦门", "XIA", "MEN");
        put("蚌埠", "BENG", "BU");
        put("六安", "LU", "AN");
        put("乐山", "LE", "SHAN");
        put("丽水", "LI", "SHUI");
        put("朝阳", "CHAO", "YANG");
        put("番禺", "PAN", "YU");
        put("曲靖", "QU", "JING");
        put("台州", "TAI", "ZHOU");
        put("台湾", "TAI", "WAN");
        put("亳州", "BO", "ZHOU");
        put("单县", "SHAN", "XIAN");
        put("涡阳", "GUO", "YANG");
        put("荥阳", "XING", "YANG");
        put("铅山", "YAN", "SHAN");
        put("洪洞", "HONG", "TONG");
        put("乐亭", "LAO", "TING");
        put("六合", "LU", "HE");
        put("大理", "DA", "LI");
        put("都江堰", "DU", "JIANG", "YAN");
        put("成都", "CHENG", "DU");
        put("东莞", "DONG", "GUAN");
        put("济南", "JI", "NAN");
        put("济宁", "JI", "NING");
        put("蔚县", "YU", "XIAN");
        put("尉氏", "WEI", "SHI");
        put("解州", "XIE", "ZHOU");
        put("莘县", "SHEN", "XIAN");
        put("沈阳", "SHEN", "YANG");
        put("长安", "CHANG", "AN");
        put("长汀", "CHANG", "TING");
        put("调兵山", "DIAO", "BING", "SHAN");
        put("藏", "ZANG");
    }

    private void put(String word, String... syllables) {
        words.put(word, syllables);
    }

    @Override
    public Map<String, String[]> words() {
        return words;
    }
}
