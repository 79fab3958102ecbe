/*
 * Contract for turning a char array into bytes, with getType naming the conversion.
 */
package unnamed;

/**
 * 字符数组 -> 字节数组的转化
 */
public interface CharArrayConverter {
    String getType();

    byte[] convert(char[] chars);
}
