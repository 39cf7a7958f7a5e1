package com.zalmevel.teams.print.domain.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具
 */
public class CodeUtils {

    /**
     * Writes the QR code of content, width x height pixels, as an image file of the given type at path.
     */
    public static void encodeQrCode(String content, int width, int height, String path, EncodeCode encodeCode, ImageType imageType) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, encodeCode == EncodeCode.GBK ? "GBK" : "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            String format = imageType == ImageType.png ? "png" : "jpg";
            MatrixToImageWriter.writeToPath(matrix, format, Paths.get(path));
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("QR code not written: " + path, e);
        }
    }
}
