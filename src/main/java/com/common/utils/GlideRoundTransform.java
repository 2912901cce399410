package com.common.utils;

//圆角
public class GlideRoundTransform {
}
