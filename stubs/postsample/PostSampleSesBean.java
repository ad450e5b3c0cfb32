/* Plain stand-in for the ERP's postsample module (PostSampleSesBean): its real work is SQL over
 * the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package postsample;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class PostSampleSesBean {
    public HashMap getPrintDatathForSampleh(String tenantID, String cid) {
        return StandInData.map(PostSampleSesBean.class, "getPrintDatathForSampleh");
    }

    public HashMap getPrintDatathForSampled(String tenantID, String cid) {
        return StandInData.map(PostSampleSesBean.class, "getPrintDatathForSampled");
    }

    public HashMap getOnePostsample(String cid) {
        return StandInData.map(PostSampleSesBean.class, "getOnePostsample");
    }

    public HashMap getPostsampled(String cid) {
        return StandInData.map(PostSampleSesBean.class, "getPostsampled");
    }
}
