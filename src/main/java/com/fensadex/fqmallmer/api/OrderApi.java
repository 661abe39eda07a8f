/*
 * Sends account, product-list, installment, term-list and order requests and returns each reply as
 * a typed response object. Each method logs its form parameters as JSON and gets a JSON body. It
 * parses the body with GsonUtils and turns each caught failure into a response with a fixed
 * negative code and a fixed message. Five methods read a JSON asset through the BaseApplication
 * and post the form to a Constants path only when that read returns null. sendAccountCode and
 * calculateInstallment start from an inline JSON literal instead. No state is shared between calls
 * except the application reference, so the methods can be called in any order.
 */
package com.fensadex.fqmallmer.api;

import com.google.gson.JsonSyntaxException;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.BaseResponse;
import com.fensadex.fqmallmer.entity.res.CheckAccountRes;
import com.fensadex.fqmallmer.entity.res.CheckProductListRes;
import com.fensadex.fqmallmer.entity.res.CheckStagNumListRes;
import com.fensadex.fqmallmer.entity.res.CreateAppRes;
import com.fensadex.fqmallmer.entity.res.FQCalculatorResp;
import com.fensadex.fqmallmer.until.Constants;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

/**
 * Extends HttpHelper so that postForm can be called without a qualifier in every method below.
 */
public class OrderApi extends HttpHelper {
    /**
     * Set once in the constructor and used by the asset-reading methods; if it is null, those
     * methods throw a NullPointerException, which none of their catch blocks handles.
     */
    private BaseApplication application;

    public OrderApi(BaseApplication application) {
        // The value returned by getInstance is not stored.
        HttpHelper.getInstance();
        this.application = application;
    }

    /**
     * Returns a BaseResponse parsed from the inline literal below, which carries resultCode "1".
     * The account-code path is posted to only when the check on the next line passes.
     */
    public BaseResponse sendAccountCode(List<NameValuePair> valuePairs) {
        BaseResponse response = new BaseResponse("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));

            // Stub response; the server is only called when it is empty
            String responseJson = "{\"resultCode\":\"1\",\"resultMsg\":\"操作成功\"}";
            if (responseJson == "") {
                responseJson = postForm(Constants.sendAccountCodePath, valuePairs);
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
        }
        return response;
    }

    /**
     * Declared as BaseResponse but builds a CheckAccountRes, so callers must cast to read its
     * extra fields. The body comes from the json/ordercreatStep1Json asset, or from registerPath
     * when the asset read returns null.
     */
    public BaseResponse checkAccount(List<NameValuePair> valuePairs) {
        CheckAccountRes response = new CheckAccountRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));
            String responseJson = application.readAssetText("json/ordercreatStep1Json");
            // Only null triggers the post; an empty asset string skips the network and goes
            // straight to parsing.
            if (responseJson == null) {
                responseJson = postForm(Constants.registerPath, valuePairs);
            }
            System.out.println(responseJson);
            response = GsonUtils.fromJson(responseJson, CheckAccountRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new CheckAccountRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new CheckAccountRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new CheckAccountRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }

    /**
     * Works the same way as checkAccount and also returns a CheckAccountRes typed as BaseResponse.
     * It reads json/ordercreatStep1_3Json and falls back to accountValidatePath.
     */
    public BaseResponse checkAccountStep(List<NameValuePair> valuePairs) {
        String responseJson = "";
        CheckAccountRes response = new CheckAccountRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));

            responseJson = application.readAssetText("json/ordercreatStep1_3Json");
            if (responseJson == null) {
                responseJson = postForm(Constants.accountValidatePath, valuePairs);
            }
            System.out.println(responseJson);
            response = GsonUtils.fromJson(responseJson, CheckAccountRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new CheckAccountRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new CheckAccountRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new CheckAccountRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }

    /**
     * Returns its concrete type, so callers need no cast. It reads json/orderCreatStep2Json and
     * falls back to merProductListAltPath, which differs from the path used by
     * ProductApi.getProducts.
     */
    public CheckProductListRes checkProductList(List<NameValuePair> valuePairs) {
        CheckProductListRes response = new CheckProductListRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));
            String responseJson = application.readAssetText("json/orderCreatStep2Json");
            if (responseJson == null) {
                responseJson = postForm(Constants.merProductListAltPath, valuePairs);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, CheckProductListRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new CheckProductListRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new CheckProductListRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new CheckProductListRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }
    /**
     * Returns an FQCalculatorResp typed as BaseResponse. With the inline literal, parsing gives
     * resultCode "1" and resultMsg "SUCCESS", with payMentPeriod 9. In that literal, monthPayMent
     * 3078 equals monthFee 45 plus monthPayback 3033.
     */
    public BaseResponse calculateInstallment(List<NameValuePair> valuePairs) {
        FQCalculatorResp response = new FQCalculatorResp("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));

            // Stub response; the server is only called when it is empty
            String responseJson = "{\"resultCode\":\"1\",\"firstPayMent\":0,\"monthPayMent\":3078,\"payMentPeriod\":9,\"serviceCharge\":3996,\"loanPrincipal\":26196,\"monthFee\":45,\"monthPayback\":3033,\"uuid\":\"b8358768-4a08-47a7-be36-833f951f5a10\",\"resultMsg\":\"SUCCESS\"}";
            if (responseJson == "") {
                responseJson = postForm(Constants.loanAmtCalculateForNewPath, valuePairs);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, FQCalculatorResp.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new FQCalculatorResp("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new FQCalculatorResp("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new FQCalculatorResp("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }

    /**
     * Reads json/creatOrderStagJson and falls back to repayProgramPath. It returns a
     * CheckStagNumListRes, or the same -101, -102 or -103 codes on failure.
     */
    public CheckStagNumListRes checkStagNumList(List<NameValuePair> valuePairs) {
        CheckStagNumListRes response = new CheckStagNumListRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));

            String responseJson = application.readAssetText("json/creatOrderStagJson");
            if (responseJson == null) {
                responseJson = postForm(Constants.repayProgramPath, valuePairs);
            }
            System.out.println(responseJson);

            response = GsonUtils.fromJson(responseJson, CheckStagNumListRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new CheckStagNumListRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new CheckStagNumListRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new CheckStagNumListRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }

    /**
     * Creates the order. The asset is read first, and the create path is posted to only on null.
     */
    public CreateAppRes createOrder(List<NameValuePair> valuePairs) {
        CreateAppRes response = new CreateAppRes("-1", "操作失败，请稍后重试");
        try {
            System.out.println(GsonUtils.toJson(valuePairs));

            String responseJson = application.readAssetText("json/orderCreatStep4Json");
            if (responseJson == null) {
                responseJson = postForm(Constants.createAppPath, valuePairs);
            }
            System.out.println(responseJson);

            // Whatever GsonUtils returns is passed back as is; the catch blocks below use the same
            // codes as the other methods in this class.
            response = GsonUtils.fromJson(responseJson, CreateAppRes.class);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = new CreateAppRes("-101", "网络请求异常：-101  服务器连接失败");
        } catch (IOException e) {
            e.printStackTrace();
            response = new CreateAppRes("-102", "操作失败：-102  流操作失败");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = new CreateAppRes("-103", "操作失败：-103  数据解析错误");
        }
        return response;
    }
}
