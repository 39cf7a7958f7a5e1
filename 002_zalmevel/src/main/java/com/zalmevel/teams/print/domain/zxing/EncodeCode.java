/*
 * Character encodings offered for QR codes: UTF-8 or GBK.
 */
package com.zalmevel.teams.print.domain.zxing;

/**
 * 二维码编码方式
 */
public enum EncodeCode {

	UTF8,GBK;
}
