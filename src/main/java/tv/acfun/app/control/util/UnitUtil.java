/*
 * Converts milliseconds to clock text, dates to patterned strings and dp to px and back, and
 * reports free external storage in bytes. formatDuration divides milliseconds by 1000 and hands
 * the whole seconds to formatSeconds. The other methods work on their own.
 */
package tv.acfun.app.control.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UnitUtil {

    /**
     * Shared two-digit padding format; DecimalFormat is not thread-safe, and its only user is
     * synchronized on the class.
     */
    private static final DecimalFormat twoDigitFormat = new DecimalFormat( "00" );

    /**
     * 转换秒数为时间格式
     */
    private static synchronized String formatSeconds(long seconds) {
        String desc = "";
        // At an hour or more, hours and minutes show and seconds drop: 3725 s gives "01：02", while
        // 125 s below gives "02：05" as minutes and seconds.
        if ( seconds >= 3600 ) {
            long hour = seconds / 3600;
            long minute = seconds % 3600 / 60;

            desc = twoDigitFormat.format( hour ) + "：" + twoDigitFormat.format( minute );
        } else if ( seconds < 3600 && seconds >= 60 ) {
            long minute = seconds / 60;
            long second = seconds % 60;

            desc = twoDigitFormat.format( minute ) + "：" + twoDigitFormat.format( second );
        } else {
            // Negative input lands here too and gets a minus sign from the format, e.g. -5 gives
            // "00：-05".
            desc = "00：" + twoDigitFormat.format( seconds );
        }

        return desc;
    }

    /**
     * 转换持续时间时间格式
     */
    public static synchronized String formatDuration(long duration) {
        return formatSeconds( duration / 1000 );
    }

    /**
     * 格式化时间字符串
     */
    public synchronized static String formatDate(String format, Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String dateStr = dateFormat.format(date);

        return dateStr;
    }

    /**
     * dp转px
     */
    public synchronized static int dpToPx(Context context, float dp) {
        // density is pixels per dp, so at 2.0, 10 dp becomes 20 px, rounded to the nearest int.
        return Math.round( dp * context.getResources().getDisplayMetrics().density );
    }

    /**
     * px转dp
     */
    public synchronized static int pxToDp(Context context, float px) {
        return Math.round( px / context.getResources().getDisplayMetrics().density );
    }

    /**
     * 获取外部存储可用空间
     */
    public synchronized static long getAvailableExternalStorage() {
        if ( Environment.MEDIA_MOUNTED.equals( Environment.getExternalStorageState() ) ) {
            // 获取存储目录
            File externalStorage = Environment.getExternalStorageDirectory();
            String externalPath = externalStorage.getPath();
            StatFs fs = new StatFs(externalPath);
            // 获取块数量
            BigDecimal availableBlock = BigDecimal.valueOf( fs.getAvailableBlocks() );
            // 获取块大小
            BigDecimal blockSize = BigDecimal.valueOf( fs.getBlockSize() );

            // Free space is available block count times block size, multiplied exactly before
            // longValue.
            return availableBlock.multiply( blockSize ).longValue();
        } else {
            // -1 marks storage that is not mounted, distinct from 0 bytes free.
            return -1;
        }
    }
}
