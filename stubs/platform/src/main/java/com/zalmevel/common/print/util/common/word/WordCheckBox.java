package com.zalmevel.common.print.util.common.word;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;
import lombok.extern.slf4j.Slf4j;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/**
 * Stand-in for the platform's WordCheckBox: only the members that the print module calls.
 */
@Slf4j
public class WordCheckBox {

    private static final String CHECKED = "\u2611";
    private static final String UNCHECKED = "\u2610";
    private static final String SYMBOL_FONT = "Segoe UI Symbol";
    private static final int IMAGE_SIZE_POINTS = 10;

    /**
     * Writes a check box into the (empty) run.
     * <p>
     * The stream is the PNG image of an empty box: an unchecked box is that image as it is, a
     * checked one the image with a tick drawn into it, both 10 pt square. Without an image, or
     * when it cannot be read, the box is a character in a symbol font: U+2611 checked, U+2610
     * unchecked. The stream is closed.
     */
    public static void addCheckBox(XWPFRun xWPFRun, InputStream inputStream, boolean flag) {
        try {
            if (inputStream != null && addImage(xWPFRun, inputStream, flag)) {
                return;
            }
            xWPFRun.setFontFamily(SYMBOL_FONT);
            xWPFRun.setText(flag ? CHECKED : UNCHECKED, 0);
        } finally {
            closeQuietly(inputStream);
        }
    }

    private static boolean addImage(XWPFRun run, InputStream emptyBox, boolean checked) {
        try {
            byte[] png = emptyBox.readAllBytes();
            if (checked) {
                png = withTick(png);
            }
            run.addPicture(new ByteArrayInputStream(png), Document.PICTURE_TYPE_PNG,
                    checked ? "checkBoxChecked.png" : "checkBox.png",
                    Units.toEMU(IMAGE_SIZE_POINTS), Units.toEMU(IMAGE_SIZE_POINTS));
            return true;
        } catch (IOException | InvalidFormatException | RuntimeException e) {
            log.warn("check box image could not be added, a character is used instead", e);
            return false;
        }
    }

    /**
     * The PNG with a tick drawn across its middle, in black, as thick as an eighth of the image.
     */
    private static byte[] withTick(byte[] png) throws IOException {
        BufferedImage box = ImageIO.read(new ByteArrayInputStream(png));
        if (box == null) {
            throw new IOException("the check box image is not a readable image");
        }
        int width = box.getWidth();
        int height = box.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.drawImage(box, 0, 0, null);
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setColor(Color.BLACK);
            graphics.setStroke(new BasicStroke(Math.max(1f, width / 8f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            Path2D tick = new Path2D.Float();
            tick.moveTo(width * 0.25, height * 0.52);
            tick.lineTo(width * 0.43, height * 0.72);
            tick.lineTo(width * 0.76, height * 0.30);
            graphics.draw(tick);
        } finally {
            graphics.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            log.debug("closing the check box image failed", e);
        }
    }
}
