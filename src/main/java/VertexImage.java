/*
 * Renders a gray shaded sphere into a 110x110 image once, when the object is built. getColored
 * scales that image to the requested diameter and passes its pixels through a ColorFilter built
 * from the given color.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;

public class VertexImage
{
/**
 * The sphere is centered at (X, Y) with radius RADIUS and exactly fills the ellipse drawn at (5,
 * 5) with size 100.
 */
static final int WIDTH = 110, HEIGHT = 110, RADIUS = 50;
static final int X = 55, Y = 55;
BufferedImage image;

public VertexImage()
{
    int mitX = 70, mitY = 80, radius = 60;
    image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_4BYTE_ABGR_PRE);
    Graphics2D g = image.createGraphics();
    g.setPaint(new Color(127, 127, 127));
    
    Ellipse2D.Double kreis = new Ellipse2D.Double(5, 5, 100, 100);
    g.fill(kreis);
    
    // The shading covers the circle of radius 50 around (55, 55).
    int h = RADIUS * RADIUS;
    for (int x = 0; x < WIDTH; x++)
    {
        int aktx = ((x - X) * (x - X));
        // Because of the 1.25² factor, together with the 2.5² factor below, the highlight is an
        // ellipse with half-axes 40 wide and 20 high, centered at y = 35.
        int akty = (int)(((x - X) * (x - X))*1.25*1.25);
        for (int y = 0; y < HEIGHT; y++)
        {
            // shading inside the circle, brightest around (mitX, mitY)
            if (aktx + ((y - Y) * (y - Y)) < h)
            {
                double d = Math.sqrt((x - mitX) * (x - mitX) + (y - mitY) * (y - mitY))/radius;
                if (d < 1)
                {
                    // At the light center (70, 80), d = 0 gives c = 128, so each channel becomes
                    // 0x7f + 0x80 = 0xff (white). At d = 0.5, c = 32 gives 0x9f. Because c ≤ 128,
                    // no channel carries into the next byte.
                    int c = (int)(128*(1.0 - d)*(1.0 - d));
                    int col = 0xff7f7f7f + c + (c<<8) + (c<<16);
                    image.setRGB(x, y, col);
                }
            }
            // highlight ellipse in the upper part
            if (akty + (((y - Y) + 20.0)*((y - Y) + 20.0))*2.5*2.5 < 2500.0)
            {
                // Inside the highlight dy runs from -40 to 0, so c falls from 127, which is near
                // white at the top, to 0, which is the base gray.
                int c = (int)(127 * (-(y - Y)/40.0));
                int col = 0xff7f7f7f + c + (c<<8) + (c<<16);
                image.setRGB(x, y, col);
            }
        }
    }

    // The semi-transparent darker rim is drawn after the shading, so it lies on top of it.
    g.setPaint(new Color(96, 96, 96, 127));
    g.setStroke(new BasicStroke(5));
    g.draw(kreis);
}

public Image getColored(Color col, int diam)
{
    Image src = image.getScaledInstance(diam, diam, Image.SCALE_SMOOTH);
    ColorFilter filter = new ColorFilter(col);
    return Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(src.getSource(), filter));
}                   
}
