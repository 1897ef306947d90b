/*
 * Handles the HTTP result of an account login and publishes the outcome through the static fields
 * AccountServerUtil.userInfo and AccountServerUtil.loginState. Both callbacks finish by calling
 * AccountServerUtil.openLoginGate after those fields are written.
 */
package unnamed;

import com.google.gson.Gson;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.me.api.account.AccountInfoResp;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<ResponseBody>{
   public final long requestTime;
   /**
    * requestTime is supplied by the caller and is copied onto the UserInfo next to expiresIn.
    */
   public LoginCallback(long requestTime){
      super();
      this.requestTime=requestTime;
   }
   @Override
   public void onResponse(Call<ResponseBody> httpCall,Response<ResponseBody> apiResponse){
      try {
         // Cleared first so that every path other than a server code of "0" leaves no user info
         // behind.
         AccountServerUtil.userInfo = null;
         if(apiResponse.code()==200){

            // string() reads the whole body and can throw IOException, which lands in the 4001
            // branch below; a null body throws a RuntimeException and lands in the 4011 branch.
            String responseText=apiResponse.body().string();
            Logger2.info("AccountServerUtil","Account log in success. 4");
            AccountInfoResp accountInfoResp = new Gson().fromJson(responseText,AccountInfoResp.class);
            if(accountInfoResp.getCode().equalsIgnoreCase("0")){
               UserInfo userInfo = new UserInfo();
               userInfo.setAt(accountInfoResp.getAccessToken());
               userInfo.setUid(accountInfoResp.getUid());
               userInfo.setDisplayName(accountInfoResp.getDisplayName());
               userInfo.setPicture(accountInfoResp.getPicture());
              userInfo.setExpiredIn(accountInfoResp.getExpiresIn());
              userInfo.setRequestTime(this.requestTime);
              AccountServerUtil.userInfo=userInfo;

              AccountServerUtil.loginState=0;
              Logger2.info("AccountServerUtil","Account log in process success. 5");
            }else{
              try {
                 // A non-zero numeric code becomes the login state itself, e.g. "1201" gives 1201,
                 // while a non-numeric one such as "E1" ends up as 4011.
                 AccountServerUtil.loginState =Integer.parseInt(accountInfoResp.getCode());
              } catch (NumberFormatException e){
                 AccountServerUtil.loginState=4011;
                 Logger2.error("AccountServerUtil","Error happen when parse account resp error code!");
              }
            }

         }else{
            // A non-200 status only logs; loginState keeps whatever value it had before this
            // response.
            Logger2.info("AccountServerUtil","Account log in process error, respond code: " + apiResponse.code());
         }
      }catch (IOException e){
         AccountServerUtil.userInfo = null;
         AccountServerUtil.loginState = 4001;
         Logger2.error("AccountServerUtil","It seems network is not available!");
         Logger2.error("AccountServerUtil","Account log in error: " + e.getMessage());
      }catch (RuntimeException e){
         // An empty, malformed or code-less body counts as an unreadable server code.
         AccountServerUtil.loginState = 4011;
         Logger2.error("AccountServerUtil","Account log in error: unreadable response");
      }
     // Reached after every branch, after an IOException and after an unreadable body.
     AccountServerUtil.openLoginGate();
   }
   @Override
   public void onFailure(Call<ResponseBody> httpCall,Throwable th){
      Logger2.error("AccountServerUtil","Account log in success. 5 error");
      // A transport failure reports the same 4001 state and null user as an IOException while
      // reading the body.
      AccountServerUtil.userInfo=null;
      AccountServerUtil.loginState=4001;
      AccountServerUtil.openLoginGate();
   }
}
