/*
 * Every method returns a fixed string, so nothing here changes at run time. The values fall into
 * three groups: encoded strings, plain API and parameter names with an app id, and the cipher
 * settings.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds;

/**
 * The app's server settings. Addresses are kept as Base64 ciphertext that CipherUtil opens at run
 * time; the API names are appended to the opened base addresses.
 */
public class NativeLoader {

    public static String p1() {
        return "0Bbrp+j2sMuI";
    }

    public static String p2() {
        return "IrpLetc8ow==";
    }

    public static String getAppData() {
        return "Ecx86lUvJYT8RlQuoFbpW4UKLKbTuOnpxcPbeRiH45A=";
    }

    public static String getAPIPrivateKey() {
        return "YOUR_API_PRIVATE_KEY";
    }

    public static String getAppIdParamiterName() {
        // Paired with getAppid: this is the parameter name, and getAppid is its value.
        return "app_id";
    }

    public static String getAppid() {
        return "17";
    }

    public static String getMainApisFilesForServer() {
        return "Ecx86lUvJYT8RlQuoFbpW7tf0VETPktk";
    }

    public static String getMainApisFilesForServerParameters() {
        return "PTjg3P+Wz4COgc/SplBAJg==";
    }

    public static String getMoreAppList() {
        return "Ecx86lUvJYT8RlQuoFbpW7tf0VETPktk2ART/xJhj7it2KGb13NKQQ==";
    }

    public static String getNewApps() {
        return "Ecx86lUvJYT8RlQuoFbpW7tf0VETPktk0Xt0PRlqagU=";
    }

    public static String getNewAppAPIName() {
        return "new";
    }

    public static String getTrendingApps() {
        return "Ecx86lUvJYT8RlQuoFbpW7tf0VETPktk0Xt0PRlqagU=";
    }

    public static String getTrendingappAPIName() {
        return "trending";
    }

    public static String getALGORITHM() {
        // getMODE gives the full transformation in algorithm/mode/padding form, CBC with PKCS5
        // padding, built on this algorithm name.
        return "Blowfish";
    }

    public static String getMODE() {
        return "Blowfish/CBC/PKCS5Padding";
    }

    public static String getIV() {
        // Eight characters, one Blowfish block of 8 bytes, which is the IV length CBC mode needs
        // for this cipher.
        return "Tattoo3D";
    }
}
