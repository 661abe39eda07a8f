/*
 * Sends supplier, product and image requests and parses each JSON reply into a typed response
 * object. Each method logs its parameters as JSON, gets a body, parses it with GsonUtils and turns
 * each caught failure into a response with a fixed negative code and message. getSuppliers,
 * getProducts, getProductNameList and getProductSingle read a JSON asset through BaseApplication
 * and post a form to a Constants path only when that read returns null. saveSingleImage,
 * uploadFormFiles and removeProduct start from an inline JSON literal, with postMultipart or
 * postForm behind the empty-string check. The only shared state is the application reference.
 */
package com.fensadex.fqmallmer.api;

import com.google.gson.JsonSyntaxException;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.BaseResponse;
import com.fensadex.fqmallmer.entity.res.ProductMainEntityRes;
import com.fensadex.fqmallmer.entity.res.ProductsRes;
import com.fensadex.fqmallmer.entity.res.ProductsSingleRes;
import com.fensadex.fqmallmer.entity.res.SupplierEntityRes;
import com.fensadex.fqmallmer.until.Constants;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * Extends HttpHelper so that postForm and postMultipart can be called without a qualifier.
 */
public class ProductApi extends HttpHelper {
    /**
     * Set once in the constructor. The asset-reading methods need it to be non-null: a
     * NullPointerException there is caught only in getProductSingle, as code -100.
     */
    private BaseApplication application;

    public ProductApi(BaseApplication application) {
        // The value returned by getInstance is not stored.
        HttpHelper.getInstance();
        this.application = application;
    }

    /**
     * Takes plain form fields plus a map of files for a multipart request. The inline literal
     * parses to resultCode "1", and the result is typed as plain BaseResponse.
     */
    public BaseResponse saveSingleImage(List<BasicNameValuePair> valuePairs, Map<String, File> files) {
        BaseResponse response = new BaseResponse("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));
            // Stub response; the server is only called when it is empty
            String responseJson = "{\"uuid\":\"656dc795-d128-4e9c-8121-e72851f43883\",\"resultCode\":\"1\",\"resultMsg\":\"操作成功\"}";
            if (responseJson == "") {
                responseJson = postMultipart(Constants.saveSingleImgPath, valuePairs, files);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, BaseResponse.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new BaseResponse("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new BaseResponse("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new BaseResponse("-103", "操作失败：-103  数据解析错误");
        } catch (Exception e) {
            e.printStackTrace();
            response = new BaseResponse("-100", "系统异常：-100 未知错误");
        }
        return response;
    }

    /**
     * Reads json/suppljson and falls back to supplierInfoPath. There is no catch-all here, so
     * unchecked exceptions other than JsonSyntaxException reach the caller.
     */
    public SupplierEntityRes getSuppliers(List<NameValuePair> valuePairs) {
        SupplierEntityRes response = new SupplierEntityRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));
            String responseJson = application.readAssetText("json/suppljson");
            if (responseJson == null) {
                responseJson = postForm(Constants.supplierInfoPath, valuePairs);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, SupplierEntityRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new SupplierEntityRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new SupplierEntityRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new SupplierEntityRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }

    /**
     * This follows the same stub pattern as saveSingleImage. The upload path is never
     * contacted while the literal stays non-empty.
     */
    public BaseResponse uploadFormFiles(List<BasicNameValuePair> valuePairs, Map<String, File> files) {
        BaseResponse response = new BaseResponse("-1", "操作失败，请稍后重试");
        try {
            // The field list is logged, but the file map is not.
            System.out.println(GsonUtils.toJson(valuePairs));
            // Stub response; the server is only called when it is empty
            String responseJson = "{\"resultCode\":\"1\",\"resultMsg\":\"操作成功\"}";
            if (responseJson == "") {
                responseJson = postMultipart(Constants.uploadSinglePicPath, valuePairs, files);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, BaseResponse.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new BaseResponse("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new BaseResponse("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new BaseResponse("-103", "操作失败：-103  数据解析错误");
        } catch (Exception e) {
            e.printStackTrace();
            response = new BaseResponse("-100", "系统异常：-100 未知错误");
        }

        return response;
    }

    /**
     * Reads json/productsjson and falls back to merProductListPath. An empty asset string is
     * parsed directly and does not cause a post.
     */
    public ProductsRes getProducts(List<NameValuePair> valuePairs) {
        ProductsRes response = new ProductsRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));
            String responseJson = application.readAssetText("json/productsjson");
            if (responseJson == null) {
                responseJson = postForm(Constants.merProductListPath, valuePairs);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, ProductsRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new ProductsRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new ProductsRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new ProductsRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }

    /**
     * Reads json/productNameListJson and falls back to productMainListPath. It uses the same three
     * failure codes as getSuppliers and has no catch-all.
     */
    public ProductMainEntityRes getProductNameList(List<NameValuePair> valuePairs) {

        ProductMainEntityRes response = new ProductMainEntityRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));

            String responseJson = application.readAssetText("json/productNameListJson");
            if (responseJson == null) {
                responseJson = postForm(Constants.productMainListPath, valuePairs);
            }
            System.out.println(responseJson);
            response = GsonUtils.fromJson(responseJson, ProductMainEntityRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new ProductMainEntityRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new ProductMainEntityRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new ProductMainEntityRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;

    }

    /**
     * Declared as BaseResponse but builds a ProductsSingleRes, so callers must cast to read its
     * fields. Unlike the other asset readers in this class, it also maps any other exception to
     * code -100.
     */
    public BaseResponse getProductSingle(List<NameValuePair> valuePairs) {
        ProductsSingleRes response = new ProductsSingleRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));
            String responseJson = application.readAssetText("json/productSinglJson");
            // As in the other asset readers, a missing asset (null) is fetched from the server.
            if (responseJson == null) {
                responseJson = postForm(Constants.merProductInfoPath, valuePairs);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, ProductsSingleRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new ProductsSingleRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new ProductsSingleRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new ProductsSingleRes("-103", "操作失败：-103  数据解析错误");
        } catch (Exception e) {
            e.printStackTrace();
            response = new ProductsSingleRes("-100", "系统异常：-100 未知错误");
        }
        return response;
    }

    /**
     * Takes a BasicNameValuePair list but would send it as a plain form, not as multipart. The
     * inline literal parses to resultCode "1".
     */
    public BaseResponse removeProduct(List<BasicNameValuePair> valuePairs) {
        BaseResponse response = new BaseResponse("-1", "操作失败，请稍后重试");
        try {

            System.out.println(GsonUtils.toJson(valuePairs));
            // Stub response; the server is only called when it is empty
            String responseJson = "{\"resultCode\":\"1\",\"resultMsg\":\"操作成功\"}";
            if (responseJson == "") {
                responseJson = postForm(Constants.merRmvProductPath, valuePairs);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, BaseResponse.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new BaseResponse("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new BaseResponse("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new BaseResponse("-103", "操作失败：-103  数据解析错误");
        } catch (Exception e) {
            e.printStackTrace();
            response = new BaseResponse("-100", "系统异常：-100 未知错误");
        }
        return response;
    }
}
