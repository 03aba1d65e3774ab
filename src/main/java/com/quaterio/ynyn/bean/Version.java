/*
 * Holds an app release record: a force type, an int number and a version_number string, the
 * application name, an update date as a long, a description and a download URL. String accessors
 * turn null into an empty string on read and on write.
 */
package com.quaterio.ynyn.bean;

public class Version {

    private String force_type;
    private int number;
    private String application_name;
    /**
     * update_date is held as a raw long; no unit or conversion is applied to it here.
     */
    private long update_date;
    private String description;
    private String version_number;
    private String download_url;

    public String getForce_type() {
        return force_type == null ? "" : force_type;
    }

    public void setForce_type(String force_type) {
        this.force_type = force_type == null ? "" : force_type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getApplication_name() {
        return application_name == null ? "" : application_name;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name == null ? "" : application_name;
    }

    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public String getVersion_number() {
        return version_number == null ? "" : version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number == null ? "" : version_number;
    }

    public String getDownload_url() {
        return download_url == null ? "" : download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url == null ? "" : download_url;
    }

	@Override
	public String toString() {
		// Reads the fields directly, not through the getters, so a string never set prints as null
		// rather than empty; number is an int yet is printed inside quotes, e.g. number 5 appears
		// as number='5'.
		return "Version{" +
				"force_type='" + force_type + '\'' +
				", number='" + number + '\'' +
				", application_name='" + application_name + '\'' +
				", update_date=" + update_date +
				", description='" + description + '\'' +
				", version_number='" + version_number + '\'' +
				", download_url='" + download_url + '\'' +
				'}';
	}
}
