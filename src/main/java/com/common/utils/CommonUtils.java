/*
 * Static helpers shared across the app, grouped into number rules, text rules and device or system
 * actions. Several of them read or write app-wide state: a device id and a permission list kept in
 * SharedPreferences through SPUtils, and the user data, agreement count and image base path held
 * on Model. The number helpers check input with anchored regexes and do arithmetic on BigDecimal
 * values built from strings, so results carry no binary float error. The text helpers either strip
 * characters or mask personal data for display. The system helpers build Intents, and fall back to
 * the app's own details settings page when a vendor permission screen cannot be resolved.
 */
package com.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.app.NotificationManagerCompat;

import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

/**
 * 通用工具：设备标识、权限、号码 / 金额 / 吨位规则、文字过滤与打码、系统跳转
 */
public class CommonUtils {

    /** 小程序原始 ID（源码中未给出，按微信规则为 gh_ 开头） */
    public static String WX_SMALL_USER_NAME = "gh_freight_small";

    /**
     * 设备标识：首次生成 UUID 保存在 SP，之后不变
     */
    public static String getUUID(Context context) {
        // The stored id is read first. Only when none is stored is a random UUID generated,
        // stripped of its four dashes to 32 hex characters, and saved, so later calls return the
        // same value until the preferences are cleared.
        String uuid = (String) SPUtils.get(context, "device_uuid", "");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put(context, "device_uuid", uuid);
        }
        return uuid;
    }

    /**
     * 是否拥有某接口权限：登录时把接口权限列表(obj)存入 SP "authorityList"
     */
    public static boolean hasAuthority(Context context, String path) {
        // Backslashes are removed from the stored list before matching, and the match is a plain
        // substring test, so "/order" is found in a list that holds "/order/list". An empty or
        // null path always returns false.
        String authorityList = SPUtils.get(context, "authorityList", "").toString().replace("\\", "");
        return !StringUtils.isEmpty(path) && authorityList.contains(path);
    }

    /**
     * 登录状态变化后重置图片地址
     */
    public static void resetImageUrl() {
        // Points the global image base path back at Model.OFFICAL_IMAGE_PATH; image URLs built
        // after this call use the new value.
        Model.URL_BASE_IMAGE_PATH = Model.OFFICAL_IMAGE_PATH;
    }

    /** 允许截屏 true，禁止截屏 false */
    public static void setScreenShot(boolean enable, Activity activity) {
        // FLAG_SECURE blocks screenshots and screen recording of this window, and clearing it
        // allows them again. It applies only to this activity's window, so each activity has to
        // set it for itself.
        if (enable) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /*============================= 数字规则 ==========================*/

    /** 手机号：1 开头 11 位 */
    public static boolean isPhoneNum(String str) {
        // The whole string must be a 1, then a digit from 3 to 9, then nine more digits, 11 in
        // all; "12345678901" fails on its second digit. Null returns false, as it does in every
        // check below.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    /** 纯数字 */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("^\\d+$");
    }

    /** 正整数 */
    public static boolean isPositiveInteger(String str) {
        // A first digit of 1 to 9 rules out zero and leading zeros: "10" passes, while "0" and
        // "012" fail.
        return str != null && str.matches("^[1-9]\\d*$");
    }

    /** 数字，最多 1 位小数 */
    public static boolean isOneDecimal(String str) {
        // The fraction is optional but needs a digit after the dot: "12.3" passes, while "12." and
        // ".5" fail.
        return str != null && str.matches("^\\d+(\\.\\d)?$");
    }

    /** 数字，最多 2 位小数 */
    public static boolean isTwoDecimal(String str) {
        return str != null && str.matches("^\\d+(\\.\\d{1,2})?$");
    }

    /** 数字，最多 3 位小数 */
    public static boolean isThreeDecimal(String str) {
        return str != null && str.matches("^\\d+(\\.\\d{1,3})?$");
    }

    /** 整数或小数点后为 5（如 12、12.5） */
    public static boolean isDotFiveDecimal(String str) {
        // Only .0 or .5 may follow the dot: "12", "12.0" and "12.5" pass, while "12.3" fails.
        return str != null && str.matches("^\\d+(\\.[05])?$");
    }

    /** 吨位保留 3 位小数，去掉末尾 0 */
    public static String tonnageRetain(float value) {
        return retain(value, 3);
    }

    /** 吨位保留 3 位小数，去掉末尾 0 */
    public static String tonnageRetain(String value) {
        return retain(toFloat(value), 3);
    }

    /** 公里数保留 2 位小数，去掉末尾 0 */
    public static String kilometreRetain(float value) {
        return retain(value, 2);
    }

    /** 公里数保留 2 位小数，去掉末尾 0 */
    public static String kilometreRetain(String value) {
        return retain(toFloat(value), 2);
    }

    /** 价格保留 2 位小数，去掉末尾 0 */
    public static String priceRetain(float value) {
        return retain(value, 2);
    }

    /** 价格保留 2 位小数，去掉末尾 0 */
    public static String priceRetain(String value) {
        return retain(toFloat(value), 2);
    }

    /**
     * Empty input becomes 0. Any other non-numeric text makes Float.parseFloat throw
     * NumberFormatException, which the String overloads above pass on to their callers.
     */
    private static float toFloat(String value) {
        return StringUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
    }

    private static String retain(float value, int scale) {
        // Float.toString gives the short decimal form, so 0.1f becomes "0.1" rather than the long
        // binary expansion that new BigDecimal(float) would hold. Trace with scale 3: 1.2345f
        // becomes 1.235 after HALF_UP. Trace with scale 2: 100f becomes 100.00, stripTrailingZeros
        // turns that into 1E+2, and toPlainString prints "100".
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        // Any zero result is returned as "0" directly, however stripTrailingZeros happens to
        // represent it.
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /** 精确加法 */
    public static String calculateAdd(String v1, String v2) {
        // Example: "1.10" + "2.20" gives 3.30, which prints as "3.3". "" or "null" counts as 0, so
        // "" + "5" gives "5".
        return decimal(v1).add(decimal(v2)).stripTrailingZeros().toPlainString();
    }

    /** 精确加法，保留 scale 位小数 */
    public static String calculateAdd(String v1, String v2, int scale) {
        // The result keeps exactly scale digits: "1.10" + "2.20" gives "3.30" with scale 2, and
        // "3" with scale 0 after HALF_UP.
        return decimal(v1).add(decimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** 精确减法 */
    public static String calculateSubtract(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2)).stripTrailingZeros().toPlainString();
    }

    /** 精确乘法，保留 2 位小数 */
    public static double calculateMul(String v1, String v2) {
        // Rounds to 2 places before converting to double: "1.005" × "2" is 2.010, which is
        // returned as 2.01.
        return decimal(v1).multiply(decimal(v2)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal decimal(String value) {
        // Empty text and the literal string "null" both become 0, and surrounding spaces are
        // trimmed. Any other non-number makes the BigDecimal constructor throw
        // NumberFormatException.
        return StringUtils.isEmpty(value) || "null".equals(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /** 吨位输入框：最多 3 位小数 */
    public static void setTonnagePoint(EditText editText) {
        // setFilters replaces every filter already on the field, so a length limit set in the
        // layout no longer applies.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit: the part before the change,
                // then the new characters, then the part after. For "12.34" with "5" typed at the
                // end, this gives "12.345".
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // Returning null accepts the edit and returning "" rejects it. "12.345" matches,
                // but typing "6" next gives "12.3456", which fails, so that key press is dropped.
                // A lone "." and a fully cleared field are both accepted.
                return result.isEmpty() || result.matches("^\\d*(\\.\\d{0,3})?$") ? null : "";
            }
        }});
    }

    /*============================= 文字规则 ==========================*/

    /** 登录密码：8-20 位，同时包含字母和数字 */
    public static boolean isValidPwd(String pwd) {
        // The two lookaheads require at least one digit and one letter somewhere. The bracket then
        // limits the characters to letters, digits and !@#$%^&*_.- and the length to 8 to 20.
        // "abc12345" passes, while "abcdefgh" and "12345678" fail.
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z!@#$%^&*_.\\-]{8,20}$");
    }

    /** 车牌号码（省份简称可省）：字母 + 5 位，新能源 6 位 */
    public static boolean isPlateNum(String plate) {
        return plate != null && plate.matches(
                "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]?[A-Z]([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]|[A-HJ-NP-Z0-9]{6})$");
    }

    /** 只保留汉字和间隔号（姓名） */
    public static String isChinese(String str) {
        // Returns a filtered copy, not a boolean. Everything outside the CJK range 4E00 to 9FA5
        // and the · separator is removed, so "张 三A" becomes "张三", and null becomes "".
        return str == null ? "" : str.replaceAll("[^\\u4E00-\\u9FA5·]", "");
    }

    /** 公司名称：保留汉字、字母、数字和括号 */
    public static String isCompanyName(String str) {
        // Keeps Chinese characters, ASCII letters and digits, and both half-width and full-width
        // parentheses. Spaces and all other punctuation are removed.
        return str == null ? "" : str.replaceAll("[^\\u4E00-\\u9FA5A-Za-z0-9()（）]", "");
    }

    /** 备注：去掉表情等特殊字符，保留汉字、字母、数字、空白和常用标点 */
    public static String isRemark(String str) {
        // Works as a whitelist: any character that is not listed, emoji and other symbols
        // included, is removed.
        return str == null ? "" : str.replaceAll("[^\\u4E00-\\u9FA5A-Za-z0-9\\s,.?!:;，。？！：；、（）()\\-—“”\"'@#%&*+/=]", "");
    }

    /** 手机号打码 138****1234 */
    public static String changePhone(String phone) {
        // Values shorter than 11 characters are returned unchanged, with null returned as "".
        // Otherwise the first 3 and last 4 characters are kept with exactly four stars between
        // them, so "13812345678" becomes "138****5678".
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 姓名打码，只显示最后一个字 */
    public static String changeName(String name) {
        // A name of one character or less is returned unchanged. Otherwise every character except
        // the last becomes a star, so "张三丰" becomes "**丰".
        if (StringUtils.isEmpty(name) || name.length() < 2) {
            return name == null ? "" : name;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(name.charAt(name.length() - 1)).toString();
    }

    /** 身份证号打码，显示前 4 位和后 4 位 */
    public static String changeIdNumber(String idNumber) {
        // Eight characters or fewer are returned unchanged, because nothing would be left to hide.
        // An 18-character number keeps 4 characters at each end with 10 stars between them.
        if (idNumber == null || idNumber.length() <= 8) {
            return idNumber == null ? "" : idNumber;
        }
        StringBuilder builder = new StringBuilder(idNumber.substring(0, 4));
        for (int i = 4; i < idNumber.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idNumber.substring(idNumber.length() - 4)).toString();
    }

    /** 每 length 个字符换行 */
    public static String strNewLine(String str, int length) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // length must be above zero, because i advances by length on each pass. "abcdefg" with
        // length 3 gives "abc\ndef\ng", and the last line holds whatever is left over.
        for (int i = 0; i < str.length(); i += length) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(str, i, Math.min(str.length(), i + length));
        }
        return builder.toString();
    }

    /** 实名信息提示：当前实名的姓名与身份证号（打码），每 length 字换行 */
    public static String realNameTip(int length) {
        // With no user data, the labels still appear but their values are empty. Name and card
        // number are masked, and each labelled line is then wrapped on its own so the two never
        // run together.
        String name = Model.mUserData == null ? "" : changeName(Model.mUserData.getReal_name());
        String card = Model.mUserData == null ? "" : changeIdNumber(Model.mUserData.getCard());
        return strNewLine("姓名：" + name, length) + "\n" + strNewLine("身份证号：" + card, length);
    }

    /** 合同更新提示，每 length 字换行 */
    public static String contractUpdateTip(int length) {
        // Model.totalAgreementNum is read at call time, so the message shows the count stored
        // there at that moment.
        return strNewLine("您有" + Model.totalAgreementNum + "份合同已更新，需重新签署，是否现在签署？", length);
    }

    /** 中文转拼音（用于 A-Z 排序） */
    public static String getPingYin(String str) {
        if (str == null) {
            return "";
        }
        // android.icu Transliterator is only available from API 29 (Q). Below that, the text is
        // returned with its spaces removed but not converted, so sorting uses the original
        // characters.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return str.replace(" ", "");
        }
        // "Han-Latin" turns Chinese into pinyin with tone marks, and "Latin-ASCII" strips the
        // marks. The spaces placed between syllables are then removed, so "北京" becomes "beijing".
        return android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(str).replace(" ", "");
    }

    /**
     * 网页查看 PDF：用 assets 里的 pdf.js 查看器打开 url；encode 为 true 时把 url 编码后作参数（外部地址含特殊字符）
     */
    public static String getAssetPdfUrl(boolean encode, String url) {
        // The target URL is passed as the viewer's file query parameter. Encoding matters when
        // that URL has its own ? or & characters, which would otherwise be read as parameters of
        // viewer.html.
        return "file:///android_asset/pdfjs/web/viewer.html?file=" + (encode ? Uri.encode(url) : url);
    }

    /*============================= 设备与系统 ==========================*/

    /** 模拟器特征 */
    public static boolean isSimulator(Context context) {
        // A match on any one of these build properties counts as an emulator, so a real device
        // whose values contain these strings also returns true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion") || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE) || Build.PRODUCT.contains("sdk");
    }

    /** 是否存在 su（已 root） */
    public static boolean hasRootPrivilege() {
        // Only checks whether an su binary exists at these fixed paths; nothing is run.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** 通知是否开启 */
    public static boolean isNotificationEnabled(Context context) {
        // Returns the app-level notification switch as the system reports it.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 读取图片权限（Android 13 起为 READ_MEDIA_IMAGES） */
    public static String getReadPermissionByTarget() {
        // Decided by the SDK level of the running device. Level 33 (Android 13) and above ask for
        // READ_MEDIA_IMAGES, and older devices ask for READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** 拨号界面 */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only puts the number into the dialer, so it needs no call permission.
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 复制到剪贴板 */
    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip label. The toast shows for 1000 ms once the clip is set.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(context, "复制成功", 1000);
    }

    /** 打开微信小程序页面 */
    public static void goToWxSmall(Context context, String path) {
        // A new IWXAPI is created on every call, using the app id from WXPayUtils. When WeChat is
        // not installed, the user is told and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXPayUtils.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "请先安装微信", 1000);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_SMALL_USER_NAME;
        req.path = path;
        // Opens the released mini program rather than a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** 应用详情设置页 */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI names this app, so the settings screen opens on this app's own details.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** 小米权限设置页 */
    public static void gotoMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        startOrDetail(context, intent);
    }

    /** 魅族权限设置页 */
    public static void gotoMeizuPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        startOrDetail(context, intent);
    }

    /** 华为权限设置页 */
    public static void gotoHuaweiPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        startOrDetail(context, intent);
    }

    /** OPPO 权限设置页 */
    public static void gotoOppoPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"));
        intent.putExtra("packageName", context.getPackageName());
        startOrDetail(context, intent);
    }

    /** vivo 权限设置页 */
    public static void gotoVivoPermission(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        intent.putExtra("packagename", context.getPackageName());
        startOrDetail(context, intent);
    }

    // 厂商页面不存在时打开应用详情
    private static void startOrDetail(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each vendor screen exists only on that vendor's system. When no activity resolves the
        // intent, the app's details settings page opens instead, so the user always lands on a
        // settings screen. The flag is added first because callers may pass a context that is not
        // an activity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            context.startActivity(getAppDetailSettingIntent(context));
        }
    }
}
