/**
 * Stand-in for org.opencv.core.Mat of the obfuscated OpenCV build the symefen scan view imports: an image
 * of rows x cols pixels, channels bytes a pixel, held in a byte array. b(row, col, buffer) is OpenCV's
 * Mat.get(row, col, byte[]). Written from this app's callers (com.symefen.scanview.view.Preview).
 */
package org.opencv.core;

public class Mat {
    private final int rows;
    private final int cols;
    private final int channels;
    private final byte[] data;

    /** An image over data (rows * cols * channels bytes, row after row); the array is not copied. */
    public Mat(int rows, int cols, int channels, byte[] data) {
        if (data.length < rows * cols * channels) {
            throw new IllegalArgumentException("data holds " + data.length + " bytes, the image needs "
                    + rows * cols * channels);
        }
        this.rows = rows;
        this.cols = cols;
        this.channels = channels;
        this.data = data;
    }

    /**
     * Copies the bytes from pixel (row, col) on, in row order, into buffer until the buffer or the image
     * ends; gives the number of bytes copied.
     */
    public int b(int row, int col, byte[] buffer) {
        if (row < 0 || row >= rows || col < 0 || col >= cols) {
            throw new IndexOutOfBoundsException("pixel (" + row + ", " + col + ") is outside " + rows + "x" + cols);
        }
        int from = (row * cols + col) * channels;
        int count = Math.min(buffer.length, rows * cols * channels - from);
        System.arraycopy(data, from, buffer, 0, count);
        return count;
    }
}
