/*
 * Shows one onboarding page whose layout id is handed to the Fragment constructor for the
 * framework to inflate. Once the view exists, onViewCreated confirms the image and two text views
 * are present, stores the root and image in an ImageBinding with 2 as its third argument and has
 * Glide load read_ekitap into the image.
 */
package com.alrevik.ekitapyurdu.ui.onboarding.read;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.binding.ImageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alrevik.ekitapyurdu.R;

import views.Navigation;

public final class OnBoardingReadFragment extends Fragment {
   public ImageBinding binding;

   public OnBoardingReadFragment() {
      super(R.layout.fragment_on_boarding_read);
   }


   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The view is gone but the fragment may remain, so the binding is cleared to drop its
      // references to the old views.
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Holds the id looked up last, so a missing view can be named in the error
      int id = R.id.imageView;
      ImageView imageView = (ImageView) Navigation.findChildViewById(view, R.id.imageView);
      if (imageView != null) {
         id = R.id.textView2;
         // Presence check only; the text views are not kept after this lookup.
         if ((TextView) Navigation.findChildViewById(view, R.id.textView2) != null) {
            id = R.id.textView3;
            if ((TextView) Navigation.findChildViewById(view, R.id.textView3) != null) {
               this.binding = new ImageBinding((ConstraintLayout) view, imageView, 2);
               Context context = this.requireContext();
               RequestBuilder request = Glide.with(context).load(R.drawable.read_ekitap);
               ImageBinding current = this.binding;
               request.into(current.imageView);
               return;
            }
         }
      }
      // Reached on the first failed lookup; for example, if textView2 is absent, id holds
      // textView2 and the message names it.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
