package com.huawei.hmf.repository;

/**
 * Stand-in for the module framework's repository type (Repository): what ModuleRegistry holds.
 */
public interface Repository {
}
