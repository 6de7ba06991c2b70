/*
 * Recolours an image by treating its blue channel as a gray level, keeping alpha. Levels 0..128
 * scale the chosen colour from black up to full strength, and levels above 128 blend it toward
 * white: 64 gives half the colour, and 192 lies halfway between the colour and white.
 */
import java.awt.Color;
import java.awt.image.RGBImageFilter;

public class ColorFilter extends RGBImageFilter {   

  private Color color;
  
  public ColorFilter(Color col) {
    // filterRGB never uses x or y, so the filter can be applied to palette entries instead of to
    // each pixel.
    canFilterIndexColorModel = true;
    color = col;
  }

  public int filterRGB(int x, int y, int rgb) {
    if((rgb & 0xff) <= 128) {
      float factor = (float)(rgb & 0xff) / 128;
      return((rgb & 0xff000000) |
                  ((int)(color.getRed() * factor) << 16) |
                  ((int)(color.getGreen() * factor) << 8) |
                  (int)(color.getBlue() * factor));
    } else {
      float factor = (float)((rgb & 0xff) - 128) / 128;
      float negFactor = 1.0f - factor;
      float addFactor = 255.0f * factor;
      return((rgb & 0xff000000) |
                  ((int)(color.getRed() * negFactor + addFactor) << 16) |
                  ((int)(color.getGreen() * negFactor + addFactor) << 8) |
                  (int)(color.getBlue() * negFactor + addFactor));
    }
  }
}
