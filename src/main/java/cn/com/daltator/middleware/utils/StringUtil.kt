/*
 * Money helpers take amounts in fen, a hundredth of a yuan. They turn them into display strings:
 * plain yuan with an optional fraction, comma-grouped with two or one decimals, or truncated to
 * units of 万 (ten thousand yuan), with or without a ¥ prefix. The other helpers validate phone
 * numbers, ID-card formats and character classes, mask ID numbers, and append query parameters to
 * URIs. Each method is stateless. Patterns are compiled per call, except the phone pattern, which
 * is shared.
 */
package cn.com.daltator.middleware.utils

import android.text.TextUtils
import java.math.RoundingMode
import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.regex.Pattern

object StringUtil {

    /**
     * The pattern is anchored, so it matches exactly 11 digits with a leading 1.
     */
    private val phone: Pattern = Pattern.compile("^1\\d{10}$")

    /**
     * url追加参数的方法，如果原始url已有指定key的参数，则保持原样
     */
    @Throws(URISyntaxException::class)
    fun appendUri(oldUrl: String, key: String, value: String): String {
        // Throws URISyntaxException on malformed input. The query read here is in decoded form;
        // the five-argument constructor below encodes it again.
        val oldUrlObj = URI(oldUrl)

        //开始判断当前的query
        val oldQuery = oldUrlObj.query

        var newQuery = oldQuery
        if (oldQuery == null) {
            //当前没有query，创建一个
            newQuery = "$key=$value"
        } else {
            //参数不存在时才追加
            if (oldQuery.split("&").none { it.startsWith("$key=") }) {
                newQuery += "&$key=$value"
            }
        }

        return URI(oldUrlObj.scheme, oldUrlObj.authority, oldUrlObj.path, newQuery, oldUrlObj.fragment).toString()
    }

    //把;换成回车
    fun getCheckVersionDescription(desc: String): String {
        //把;换成回车
        val stringBuffer = StringBuffer()
        // Trailing empty pieces are dropped, so "a;b;" becomes "a\nb\n". Every kept piece,
        // including the last, ends with a newline.
        val strings = desc.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (string in strings) {
            stringBuffer.append(string)
            stringBuffer.append("\n")
        }
        return stringBuffer.toString()
    }

    /**
     * 获取四舍五入的金额
     *
     * @param priceFen 分
     */
    fun getRoundPrice(priceFen: Long): String {
        // For example, 1230 gives "12" + ".3" = "12.3".
        return getRoundPriceYuan(priceFen) + getRoundPriceDotExclude(priceFen)
    }

    fun getRoundPriceDotExclude(priceFen: Long): String {
        // The fen part within the yuan decides the result. 1230 gives 30 and then ".3", because a
        // trailing zero is dropped. 1205 gives ".05", and 1200 gives "".
        val priceFenMod = priceFen % 100
        if (priceFenMod > 9) {

            if (priceFenMod % 10 == 0L) {
                return "." + priceFenMod / 10
            }
            return "." + priceFenMod
        } else if (priceFenMod > 0) {
            return ".0$priceFenMod"
        }
        return ""
    }

    /**
     * 获取总价格
     *
     * @param priceFen 分
     */
    fun getTotalPrice(priceFen: Long): String {
        // 1,000,000 fen is 10,000 yuan. Below that the result looks like "¥2,201.00"; from there
        // up it is shown in units of 万.
        return if (priceFen < 1000000) {
            // 转换位 字符串  ¥2,201.00
            getPriceFormatAddPrefix(priceFen)
        } else {
            getPriceFormatWanAddPrefix(priceFen)
        }
    }

    /**
     * 将分转换成钱币（Y） 且加前缀(带两位小数)
     *
     * @param priceFen 分
     *
     * @return ¥2,201.00
     */
    fun getPriceFormatAddPrefix(priceFen: Long): String {
        return StringBuffer().append("\u00a5").append(getPriceFormat(priceFen)).toString()
    }


    /**
     *  将分转成万
     *
     * @param priceFen 分
     *
     * @return  ¥2.2万
     */
    fun getPriceFormatWanAddPrefix(priceFen: Long): String {
        return StringBuffer().append("\u00a5").append(getPriceWanFormat(priceFen)).append("万").toString()
    }

    fun getPriceFormat(priceFen: Long): String {
        // Comma grouping with exactly two decimals, for example 220100 gives "2,201.00".
        val format = DecimalFormat(",##0.00")
        return format.format(priceFen.toDouble() / 100.0)
    }

    fun getPriceWanFormat(priceFen: Long): String {
        val format = DecimalFormat("#0.##")
        // FLOOR cuts instead of rounding: 1,234,567 fen is 1.234567 万, which gives "1.23". The
        // optional "##" digits drop trailing zeros, so 1,500,000 gives "1.5".
        format.roundingMode = RoundingMode.FLOOR
        return format.format(priceFen.toDouble() / 1000_000.0)
    }

    fun getPriceInteger(priceFen: Long): Int {
        // Integer division drops the fen part and truncates toward zero.
        return (priceFen / 100).toInt()
    }

    fun getRoundPriceYuan(priceFen: Long): String {
        return (priceFen / 100).toString()
    }


    fun getRoundPriceDot(priceFen: Int): String {
        val priceFormat = getPriceFormat(priceFen.toLong())
        // getPriceFormat always writes a dot, so 12345 becomes "123.45" and then ".45".
        val index = priceFormat.lastIndexOf(".")
        return priceFormat.substring(index)
    }

    /**
     * 给金额加前缀
     *
     * @param priceFen 分
     *
     * @return ¥22.0
     */
    fun getPriceFormatJiaoAddPrefix(priceFen: Long): String {
        return StringBuffer().append("\u00a5").append(getPriceFormatJiao(priceFen)).toString()
    }

    /**
     * 获取角数， 即 保留1位小数
     *
     * @param priceFen 分
     *
     * @return 22.0
     */
    fun getPriceFormatJiao(priceFen: Long): String {
        // One decimal with grouping: 2201 gives "22.0".
        val format = DecimalFormat(",##0.0")
        return format.format(priceFen.toDouble() / 100.0)
    }


    /**
     * 验证手机格式
     * 判断字符串是否符合手机号码格式
     *
     * @param phoneNum 手机号码
     * @return 是否符合手机号码格式
     */
    fun isPhone(phoneNum: CharSequence): Boolean  = if (TextUtils.isEmpty(phoneNum)) false else phone.matcher(phoneNum).matches()


    /**
     * 判断字符串是否为纯数字（0个或多个数字字符）
     */
    fun isNumeric(str: String): Boolean {
        // Because of the star, an empty string also counts as a match. isLetter and
        // isNumericLetter below behave the same way.
        return Pattern.compile("[0-9]*").matcher(str).matches()
    }

    /**
     * 判断字符串是否为纯字母（0个或多个字母字符）
     */
    fun isLetter(str: String): Boolean {
        return Pattern.compile("[a-zA-Z]*").matcher(str).matches()
    }

    /**
     * 判断字符串是否为数字或字母（0个或多个数字或字母字符）
     */
    fun isNumericLetter(str: String): Boolean {
        return Pattern.compile("[0-9a-zA-Z]*").matcher(str).matches()
    }

    /**
     * 判断中文名可能性
     */
    fun isChinese(strName: String): Boolean {
        // Returns on the first character found in the CJK blocks, so one Chinese character
        // anywhere in mixed text is enough.
        val ch = strName.toCharArray()
        for (c in ch) {
            if (isChinese(c)) {
                return true
            }
        }
        return false
    }

    /**
     * 判断是否是中文字符
     *
     * @param c 字符
     * @return 是否是中文
     */
    private fun isChinese(c: Char): Boolean {
        val ub = Character.UnicodeBlock.of(c)
        return if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
        ) {
            true
        } else false
    }

    fun isIDCard(idCard: String?):Boolean{
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x. A null input gives false
        // through the elvis operator.
        val reg = "(^\\d{15}\$)|(^\\d{18}\$)|(^\\d{17}(\\d|X|x)\$)"
        return idCard?.matches(reg.toRegex()) ?: false

    }

    /**
     * 分转元 保留两位小数
     */
    fun formatPriceUnit(priceFen: Long): String {
        var amount = priceFen
        var money = priceFen.toString()
        var prefix = "¥"

        //如果是负数，去掉负号后按正数处理
        if (amount < 0) {
            // Strips the leading "-" so that the digit string matches the absolute amount handled
            // below.
            money = money.substring(1)
            amount = -amount
            prefix = " - ¥"
        }

        // Pads by size: 5 gives "¥0.05", 45 gives "¥0.45", 12345 gives "¥123.45", and -7 gives " -
        // ¥0.07".
        return if (amount < 10) {
            prefix + "0.0" + money
        } else if (amount < 100) {
            prefix + "0." + money
        } else {
            prefix + "${money.substring(0, money.length - 2)}.${money.substring(money.length - 2, money.length)}"
        }
    }



    /**
     * is null or its length is 0 or it is made by space
     *
     *
     * <pre>
     * isEmpty(null) = true;
     * isEmpty(&quot;&quot;) = true;
     * isEmpty(&quot;  &quot;) = true;
     * isEmpty(&quot;a&quot;) = false;
     * isEmpty(&quot;a &quot;) = false;
     * isEmpty(&quot; a&quot;) = false;
     * isEmpty(&quot;a b&quot;) = false;
     * </pre>
     *
     * @param input
     * @return if string is null or its size is 0 or it is made by space, return
     * true, else return false.
     */
    fun isEmpty(input: CharSequence?): Boolean {
        if (input == null || "" == input) return true

        for (i in 0 until input.length) {
            val c = input[i]
            // Only space, tab, CR and LF count as blank; any other character, including other
            // Unicode whitespace, makes the input non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false
            }
        }
        return true
    }


   fun getIdCard(receiveIdCard: String?): String? {
        if (receiveIdCard == null) return null
        // The replacement "\\*" inserts a literal asterisk for every word character.
        if (receiveIdCard.length <= 8) {
            //长度不超过8 的全部脱敏
            return receiveIdCard.replace("\\w".toRegex(), "\\*")
        } else {
            // Keeps 5 leading digits and the 5 characters after the 8 hidden ones, so an
            // 18-character ID shows 5 + ******** + 5. When nothing matches, for example with 15
            // digits, the result equals the input and the whole value is masked.
            return receiveIdCard.replace("(\\d{5})\\d{8}(\\w{5})".toRegex(), "$1********$2")
                .let { if (it == receiveIdCard) receiveIdCard.replace("\\w".toRegex(), "\\*") else it }
        }
    }



}
