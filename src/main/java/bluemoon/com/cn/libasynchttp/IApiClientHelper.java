package bluemoon.com.cn.libasynchttp;

/**
 * api接口的类的公共辅助帮助;
 */
public interface IApiClientHelper extends ApiHttpClient.IApiHttpClientForApplication{

    /**
     * 获取完整的url参数
     *
     * @param url 请求参数的json字符串
     */
    String getParamUrl(String url);
}
