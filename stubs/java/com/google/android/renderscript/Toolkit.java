// A local stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// which no registry serves: blur() is a plain Gaussian blur on the bitmap's pixels.
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    private Toolkit() {
    }

    /**
     * Returns a new bitmap of the same size, blurred with a Gaussian of the given radius in pixels
     * (the callers pass 1 to 25). Colours are blurred premultiplied, so transparent pixels do not
     * darken their neighbours.
     */
    public static Bitmap blur(Bitmap input, int radius) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);

        float[] kernel = kernel(radius);
        float[][] channels = new float[4][width * height];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float a = (c >>> 24) / 255f;
            channels[0][i] = c >>> 24;
            channels[1][i] = ((c >> 16) & 0xff) * a;
            channels[2][i] = ((c >> 8) & 0xff) * a;
            channels[3][i] = (c & 0xff) * a;
        }
        float[] line = new float[width * height];
        for (float[] channel : channels) {
            pass(channel, line, width, height, 1, width, kernel, radius);
            pass(line, channel, height, width, width, 1, kernel, radius);
        }
        for (int i = 0; i < pixels.length; i++) {
            float a = channels[0][i];
            float f = a > 0f ? 255f / a : 0f;
            pixels[i] = (clamp(a) << 24) | (clamp(channels[1][i] * f) << 16)
                    | (clamp(channels[2][i] * f) << 8) | clamp(channels[3][i] * f);
        }
        Bitmap.Config config = input.getConfig() == Bitmap.Config.ALPHA_8 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888;
        Bitmap output = Bitmap.createBitmap(width, height, config);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private static float[] kernel(int radius) {
        float sigma = Math.max(radius / 2.5f, 0.5f);
        float[] k = new float[2 * radius + 1];
        float sum = 0f;
        for (int i = -radius; i <= radius; i++) {
            k[i + radius] = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
            sum += k[i + radius];
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= sum;
        }
        return k;
    }

    /**
     * Blurs along one direction: `count` lines of `length` samples, `step` apart inside a line and
     * `lineStep` apart between lines. Samples past the edge repeat the edge sample.
     */
    private static void pass(float[] src, float[] dst, int count, int length, int lineStep, int step,
                             float[] kernel, int radius) {
        for (int l = 0; l < count; l++) {
            int base = l * lineStep;
            for (int x = 0; x < length; x++) {
                float acc = 0f;
                for (int k = -radius; k <= radius; k++) {
                    int p = Math.min(Math.max(x + k, 0), length - 1);
                    acc += src[base + p * step] * kernel[k + radius];
                }
                dst[base + x * step] = acc;
            }
        }
    }

    private static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
