/*
 * Glide transformation that center-crops a bitmap to the output's aspect ratio, keeping as much of
 * the source as that ratio allows, and paints the crop into an ARGB_8888 bitmap with rounded
 * corners. The radius is scaled from output size to crop size, and every corner whose square flag
 * is false is painted back as a square corner. The disk cache key joins ID, the radius and the
 * four flags, so different settings never share a cached result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 *
 * 继承自BitmapTransformation，按输出宽高比以图片中心裁剪，并绘制圆角。
 *
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * Prefix of the disk cache key.
     */
    public static final String ID = "HC";
    //圆角半径
    public float radius;
    //为false时左上角绘制为直角
    public boolean squareTopLeft;
    //为false时右上角绘制为直角
    public boolean squareTopRight;
    //为false时左下角绘制为直角
    public boolean squareBottomLeft;
    //为false时右下角绘制为直角
    public boolean squareBottomRight;

    /**
     * 构造函数
     * @param radius 圆角半径
     */
    public RoundedCornerTransform(float radius) {
        this.radius = radius;
    }

    /**
     * All four flags start false, so without this call every corner is drawn square.
     */
    public void setSquareCorners(boolean squareTopLeft, boolean squareTopRight, boolean squareBottomLeft, boolean squareBottomRight) {
        this.squareTopLeft = squareTopLeft;
        this.squareTopRight = squareTopRight;
        this.squareBottomLeft = squareBottomLeft;
        this.squareBottomRight = squareBottomRight;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + squareTopLeft + squareTopRight + squareBottomLeft + squareBottomRight).getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        //裁剪区域的宽高
        int oldWidth; //裁剪宽度
        int oldHeight; //裁剪高度
        //如果传入的宽大于高，则图片压缩时为宽向高适应压缩
        if (outWidth > outHeight) {
            float realWHRatio = outHeight * 1f / outWidth;
            oldWidth = bitmap.getWidth();
            oldHeight = (int) (bitmap.getWidth() * realWHRatio);
            //如果按比例示例压缩后的高度大小超出原始图高度，则高度向宽适应压缩
            if (oldHeight > bitmap.getHeight()) {
                oldHeight = bitmap.getHeight();
                oldWidth = (int) (bitmap.getHeight() * (outWidth * 1f / outHeight));
            }
        }
        //如果传入的宽小于高，则图片压缩时为高向宽适应压缩
        else if (outWidth < outHeight) {
            float realWHRatio = outWidth * 1f / outHeight;
            oldHeight = bitmap.getHeight();
            oldWidth = (int) (bitmap.getHeight() * realWHRatio);
            //如果按比例示例压缩后的宽度大小超出原始图宽度，则宽度向高适应压缩
            if (oldWidth > bitmap.getWidth()) {
                oldWidth = bitmap.getWidth();
                oldHeight = (int) (bitmap.getWidth() * (outHeight * 1f / outWidth));
            }
        } else {
            // Square outputs use the shorter source side on both sides.
            oldWidth = oldHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }
        //获得一个圆角图片
        //使用裁剪后的宽高创建bitmap
        Bitmap result = pool.get(oldWidth, oldHeight, Bitmap.Config.ARGB_8888);
        // Fallback allocation when the pool returns null.
        if (result == null) { //如果为空
            //创建一个宽高适应裁剪的图片
            result = Bitmap.createBitmap(oldWidth, oldHeight, Bitmap.Config.ARGB_8888);
        }
        //创建画布
        Canvas canvas = new Canvas(result);
        //新建笔
        Paint paint = new Paint();
        //取图片
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //计算居中偏移
        int left = (bitmap.getWidth() - oldWidth) / 2;
        int top = (bitmap.getHeight() - oldHeight) / 2;
        // A zero offset leaves the shader unshifted; otherwise the negative translation moves the
        // crop's top-left corner to the canvas origin.
        if (left != 0 || top != 0) {
            //取完图片后进行平移让裁剪时图片居中
            Matrix matrix = new Matrix();
            //左移一点,让图居中
            matrix.setTranslate(-left, -top);
            //设置Matrix
            bitmapShader.setLocalMatrix(matrix);
        }
        //设置画笔图片效果
        paint.setShader(bitmapShader);
        //抗锯齿
        paint.setAntiAlias(true);
        //圆角矩形的大小
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());

        //按照比例重新计算圆角的大小
        float radius = (float) oldHeight / outHeight * this.radius;
        //按照计算的大小切圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //标志为false的角补绘成直角
        if (!squareTopLeft) {
            // The radius is scaled by crop height over output height, so 8 for a 200-high output
            // with a 666-high crop becomes 26.64 and looks the same once shown at output size.
            // Each corner patch is painted with the same shader, covering the rounded corner with
            // source pixels.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!squareTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!squareBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!squareBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return result;
    }
}
