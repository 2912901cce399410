/*
 * Maps a numeric error code from a face-verification or identity-check response to a short Chinese
 * prompt for display. When the code matches no case, it returns the caller's own fallback text.
 * One stateless instance method does all the work through a single switch, which overwrites its
 * own parameter and then returns it. A matched code therefore always yields a non-null message,
 * and an unmatched code yields exactly what the caller passed.
 */
package com.baidu.aip.fp.utils;

/**
 * Has no fields, so any new instance behaves the same, and calls never affect each other.
 */
public class PoliceVerifyError {
    // 根据错误码返回提示文字，未知错误码返回 defaultPrompt
    public String getPoliceVerifyErrorMessage(int errorCode,String defaultPrompt){
         // Instead of returning from each case, the switch reassigns the parameter defaultPrompt,
         // and every case ends in break, so at most one message is chosen before the single return
         // below. For example, errorCode 18 sets "QPS超限额" and returns it, while errorCode 5
         // matches nothing and returns the caller's text untouched.
         switch (errorCode) {
            // The small codes 4 to 111 cover quota and access-token conditions; the six-digit
            // codes further down cover request-parameter, face-data and user-group conditions.
            case 4:
                defaultPrompt="集群超限额";
            break;
            case 17:
                defaultPrompt="每天流量超限额";
            break;
            case 18:
                defaultPrompt="QPS超限额";
            break;
            case 19:
                defaultPrompt="请求总量超限额";
            break;
            case 100:
                defaultPrompt="无效参数";
            break;
            case 110:
                defaultPrompt="Access Token失效";
            break;
            case 111:
                defaultPrompt="Access token过期";
            break;
            case 222001:
                defaultPrompt="必要参数未传入";
            break;
            // Stacked labels with no statements between them share the next assignment, so every
            // code from 222002 through 222026 inclusive yields the same parameter-format message.
            case 222002:
            case 222003:
            case 222004:
            case 222005:
            case 222006:
            case 222007:
            case 222008:
            case 222009:
            case 222010:
            case 222011:
            case 222012:
            case 222013:
            case 222014:
            case 222015:
            case 222016:
            case 222017:
            case 222018:
            case 222019:
            case 222020:
            case 222021:
            case 222022:
            case 222023:
            case 222024:
            case 222025:
            case 222026:
                defaultPrompt="参数格式错误";
            break;
            case 222201:
                defaultPrompt="服务端请求失败";
            break;
            case 222202:
                defaultPrompt="图片中没有人脸";
            break;
            case 222203:
                defaultPrompt="无法解析人脸";
            break;
            case 222204:
                defaultPrompt="从图片的url下载图片失败";
            break;
            // These three codes produce the same text as 222201, so several distinct server codes
            // reach the user as one request-failure message.
            case 222205:
            case 222206:
            case 222302:
                defaultPrompt="服务端请求失败";
            break;
            case 222207:
                defaultPrompt="未找到匹配的用户";
            break;
            case 222208:
                defaultPrompt="图片的数量错误";
            break;
            case 222209:
                defaultPrompt="face token不存在";
            break;
            case 222300:
                defaultPrompt="人脸图片添加失败";
            break;
            case 222301:
            case 222303:
                defaultPrompt="获取人脸图片失败";
            break;
            case 222350:
                defaultPrompt="公安网图片不存在或质量过低";
            break;
            case 222351:
                // Some messages embed a \n so the prompt is split over two lines wherever it is
                // shown.
                defaultPrompt="身份证号与姓名不匹配或该\n身份证号不存在";
            break;
            case 222352:
                defaultPrompt="身份证名字格式错误";
            break;
            case 222353:
                defaultPrompt="身份证号码格式错误";
            break;
            case 222354:
                defaultPrompt="公安库里不存在此身份证号";
            break;
            case 222355:
                defaultPrompt="身份证号码正确\n公安库里没有对应的照片";
            break;
            case 222360:
                defaultPrompt="身份证号码或名字非法\n（公安网校验不通过）";
            break;
            // 222361 and every code from 222901 to 222916 give the same "system busy, try again"
            // text, so the returned string alone cannot tell these codes apart.
            case 222361:
            case 222901:
            case 222902:
            case 222903:
            case 222904:
            case 222905:
            case 222906:
            case 222907:
            case 222908:
            case 222909:
            case 222910:
            case 222911:
            case 222912:
            case 222913:
            case 222914:
            case 222915:
            case 222916:
                defaultPrompt="系统繁忙，请重新尝试";
            break;
            case 223100:
                defaultPrompt="操作的用户组不存在";
            break;
            case 223101:
                defaultPrompt="该用户组已存在";
            break;
            case 223102:
                defaultPrompt="该用户已存在";
            break;
            case 223103:
                defaultPrompt="找不到该用户";
            break;
            case 223104:
                defaultPrompt="group_list包含组数量过多";
            break;
            case 223105:
                defaultPrompt="该人脸已存在";
            break;
            case 223106:
                defaultPrompt="该人脸不存在";
            break;
            case 223110:
                defaultPrompt="uid_list包含数量过多";
            break;
            case 223111:
                defaultPrompt="目标用户组不存在";
            break;
            case 223112:
                defaultPrompt="quality_conf格式不正确";
            break;
            case 223113:
                defaultPrompt="人脸有被遮挡";
            break;
            case 223114:
                defaultPrompt="人脸模糊";
            break;
            case 223115:
                defaultPrompt="人脸光照不好";
            break;
            case 223116:
                defaultPrompt="人脸不完整";
            break;
            case 223117:
                defaultPrompt="app_list包含app数量过多";
            break;
            case 223118:
                defaultPrompt="质量控制项错误";
            break;
            case 223119:
                defaultPrompt="活体控制项错误";
            break;
            case 223120:
                defaultPrompt="活体检测未通过";
            break;
            // Codes 223121 to 223127 each name the face region whose occlusion failed the quality
            // check: left eye, right eye, left face, right face, chin, nose and mouth in that
            // order, with the region on the second line.
            case 223121:
                defaultPrompt="质量检测未通过\n左眼遮挡程度过高";
            break;
            case 223122:
                defaultPrompt="质量检测未通过\n右眼遮挡程度过高";
            break;
            case 223123:
                defaultPrompt="质量检测未通过\n左脸遮挡程度过高";
            break;
            case 223124:
                defaultPrompt="质量检测未通过\n右脸遮挡程度过高";
            break;
            case 223125:
                defaultPrompt="质量检测未通过\n下巴遮挡程度过高";
            break;
            case 223126:
                defaultPrompt="质量检测未通过\n鼻子遮挡程度过高";
            break;
            case 223127:
                defaultPrompt="质量检测未通过\n嘴巴遮挡程度过高";
            break;
        }
        // Every call reaches this return; an unmatched code hands back the argument as given,
        // including null if null was passed.
        return defaultPrompt;
    }
}
