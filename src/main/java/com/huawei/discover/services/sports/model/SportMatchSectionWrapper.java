/*
 * Bundles the rows of a match list with the source they came from and the query type they were
 * loaded for. It only holds references and does no work of its own. The section list mixes header
 * rows and match rows, told apart by SportMatchSection.isHeader. DataSource carries the source's
 * name and logo as strings.
 */
package com.huawei.discover.services.sports.model;

import androidx.annotation.Keep;

import java.util.List;

import unnamed.TimingType;

/**
 * Wrapper of SportMatchSection, including list of SportMatchSection, data source, query type.
 */
@Keep
public class SportMatchSectionWrapper {

    /**
     * Sports match sections.
     */
    public List<SportMatchSection> sportMatchSections;

    /**
     * Data source.
     */
    public DataSource dataSource;

    /**
     * Match query type.
     */
    public TimingType matchQueryType;

    public DataSource getDataSource() {
        return dataSource;
    }

    public TimingType getMatchQueryType() {
        return matchQueryType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * wrapper.
     */
    public List<SportMatchSection> getSportMatchSections() {
        return sportMatchSections;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setMatchQueryType(TimingType matchQueryType) {
        this.matchQueryType = matchQueryType;
    }

    public void setSportMatchSections(List<SportMatchSection> sportMatchSections) {
        this.sportMatchSections = sportMatchSections;
    }

    /**
     * Pairs the name and logo of the source shown with the list; both are plain strings with no
     * checks.
     */
    @Keep
    public static class DataSource {

        /**
         * The name of the data source.
         */
        public String dataSourceFromName;

        /**
         * The logo of the data source.
         */
        public String dataSourceFromLogo;

        public String getDataSourceFromLogo() {
            return dataSourceFromLogo;
        }

        public String getDataSourceFromName() {
            return dataSourceFromName;
        }

        public void setDataSourceFromLogo(String dataSourceFromLogo) {
            this.dataSourceFromLogo = dataSourceFromLogo;
        }

        public void setDataSourceFromName(String dataSourceFromName) {
            this.dataSourceFromName = dataSourceFromName;
        }
    }
}
