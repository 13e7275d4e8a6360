package com.fendarix.app.alipay;

import android.text.TextUtils;

/**
 * Reads the Alipay result string "resultStatus={9000};memo={..};result={..}". "9000" is paid and
 * "8000" is still being confirmed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    /**
     * The text between "key={" and the "}" that ends that field (the next "};", or the last "}").
     * The field may stand anywhere in the string.
     */
    private String getValue(String rawResult, String key) {
        String prefix = key + "={";
        int start;
        if (rawResult.startsWith(prefix)) {
            start = prefix.length();
        } else {
            start = rawResult.indexOf(";" + prefix);
            if (start < 0) {
                return null;
            }
            start += 1 + prefix.length();
        }
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf("}");
        }
        return end < start ? null : rawResult.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
