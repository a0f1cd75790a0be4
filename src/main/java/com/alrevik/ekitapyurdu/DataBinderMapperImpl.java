/*
 * Data binding mapper for this module that binds no layouts itself and only reports the base
 * adapters mapper as its one dependency.
 */
package com.alrevik.ekitapyurdu;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity one matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
