/*
 * Names the three kinds of data source the code distinguishes.
 */
package unnamed;

public enum DataSourceType {

    URL,
    URL_STRING, URL_JSON
}
