/*
 * Holds one app's strings as public fields, set by one of two constructors.
 */
package app.model;

/**
 * One app of the server's app lists.
 */
public class AppEntry {
    /**
     * All fields are public and mutable; the image adapters read app_link, logo_link and
     * banner_link.
     */
    public String name, id, app_link, logo_link, banner_link, account, package_name, version, category;

    public AppEntry(String name, String id, String app_link, String logo_link, String banner_link,
                    String account, String package_name, String version, String category) {
        this.name = name;
        this.id = id;
        this.app_link = app_link;
        this.logo_link = logo_link;
        this.banner_link = banner_link;
        this.account = account;
        this.package_name = package_name;
        this.version = version;
        this.category = category;
    }

    /**
     * The short form sets only the link, banner and package; every other field stays null.
     */
    public AppEntry(String app_link, String banner_link, String package_name) {
        this.app_link = app_link;
        this.banner_link = banner_link;
        this.package_name = package_name;
    }
}
