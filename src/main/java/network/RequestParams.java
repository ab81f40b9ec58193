/*
 * Only a holder for ParamSetter, the callback that receives each request parameter as one name and
 * value pair; the private constructor prevents instances.
 */
package network;

/**
 * Request parameters, handed over one name and value at a time.
 */
public final class RequestParams {

    private RequestParams() {
    }

    /**
     * Takes each parameter, as RequestParamUtil.fillParams puts them.
     */
    public interface ParamSetter {
        void put(String name, String value);
    }
}
