/*
 * Formats counts and byte sizes as short display strings and makes a random numeric string.
 * formatFileSize checks the size against binary unit constants from exabytes downward. It shows
 * the first unit with a whole quotient, to two decimals.
 */
package tv.acfun.app.control.util;

import java.math.BigDecimal;
import java.util.Random;

public class StringUtil {

    public static final BigDecimal KILOBYTE = BigDecimal.valueOf(1024);
    public static final BigDecimal MEGABYTE = KILOBYTE.multiply(KILOBYTE);
    public static final BigDecimal GIGABYTE = KILOBYTE.multiply(MEGABYTE);
    public static final BigDecimal TERABYTE = KILOBYTE.multiply(GIGABYTE);
    public static final BigDecimal PETABYTE = KILOBYTE.multiply(TERABYTE);
    public static final BigDecimal EXABYTE = KILOBYTE.multiply(PETABYTE);
    /**
     * 1L << 60 equals 1024^6, the exabyte value, so this is 1024^7, like the other steps.
     */
    public static final BigDecimal ZETTABYTE = KILOBYTE.multiply( BigDecimal.valueOf( 1L << 60 ) );
    public static final BigDecimal YOTTABYTE = KILOBYTE.multiply(ZETTABYTE);

    /**
     * 规则化人数显示（最大999）
     */
    public synchronized static String formatCount( int count ) {
        // half is 10^3 = 1000, so counts up to 999 print as is, 1000 or more prints "999+", and
        // negatives print as is.
        int half = (int) Math.round( Math.pow(10, 4 - 1) );

        if ( count < half ) {
            return String.valueOf( count );
        } else {
            return half - 1 + "+";
        }
    }

    /**
     * 随机获取一个字符串
     */
    public synchronized static String randomString() {
        Random random = new Random();
        // The result can be negative, e.g. "-123", and two calls can repeat.
        long randomLong = random.nextLong();

        return String.valueOf( randomLong );
    }

    /**
     * 转换文件大小
     */
    public static String formatFileSize(long size) {
        BigDecimal fileSize = BigDecimal.valueOf( size );
        String unit = "";
        // divide(x, ROUND_DOWN) rounds down at scale 0, so the quotient is positive only for at
        // least one whole unit. For example, 1023 gives "1023 bytes" and 1536 gives KB.
        if ( fileSize.divide( EXABYTE, BigDecimal.ROUND_DOWN ).compareTo( BigDecimal.ZERO ) > 0 ) {
            // EB
            unit = "EB";

            // divide with no scale needs an exact result; dividing by a power of two always ends
            // in a finite decimal, so this does not throw.
            fileSize = fileSize.divide( EXABYTE );
        } else if ( fileSize.divide( PETABYTE, BigDecimal.ROUND_DOWN ).compareTo( BigDecimal.ZERO ) > 0 ) {
            // PB
            unit = "PB";

            fileSize = fileSize.divide( PETABYTE );
        } else if ( fileSize.divide( TERABYTE, BigDecimal.ROUND_DOWN ).compareTo( BigDecimal.ZERO ) > 0 ) {
            // TB
            unit = "TB";

            fileSize = fileSize.divide( TERABYTE );
        } else if ( fileSize.divide( GIGABYTE, BigDecimal.ROUND_DOWN ).compareTo( BigDecimal.ZERO ) > 0 ) {
            // GB
            unit = "GB";

            fileSize = fileSize.divide( GIGABYTE );
        } else if ( fileSize.divide( MEGABYTE, BigDecimal.ROUND_DOWN ).compareTo( BigDecimal.ZERO ) > 0 ) {
            // MB
            unit = "MB";

            fileSize = fileSize.divide( MEGABYTE );
        } else if ( fileSize.divide( KILOBYTE, BigDecimal.ROUND_DOWN ).compareTo( BigDecimal.ZERO ) > 0 ) {
            // KB
            unit = "KB";

            fileSize = fileSize.divide( KILOBYTE );
        } else {
            return fileSize + " bytes";
        }

        // For example, 1536 / 1024 = 1.5 prints "1.50 KB". Sizes under 1024, including 0 and
        // negatives, returned earlier as plain bytes.
        return fileSize.setScale( 2, BigDecimal.ROUND_HALF_UP ) + " " + unit;
    }
}
