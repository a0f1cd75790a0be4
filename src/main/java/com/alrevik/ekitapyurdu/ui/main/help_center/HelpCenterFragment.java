/*
 * Shows a fixed help list. The constructor builds eight HelpCenter entries, each a question and
 * its answer, and onViewCreated binds the layout's recycler, gives it a SearchAdapter and submits
 * those entries. The binding and adapter live only between onViewCreated and onDestroyView, which
 * clears both.
 */
package com.alrevik.ekitapyurdu.ui.main.help_center;

import adapter.SearchAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.HelpCenter;

import app.ui.binding.FrameRecyclerBinding;

import java.util.List;

import rd.z_2;

import yc.i_2;

public final class HelpCenterFragment extends Fragment {
    public FrameRecyclerBinding binding;
    public SearchAdapter adapter;
    public final List helpItems;

    public HelpCenterFragment() {
        super(R.layout.fragment_help_center);
        // The entries are passed as an array to d3.a_2.l once per fragment instance, and the kept
        // result is reused each time the view is recreated.
        this.helpItems = d3.a_2.l(new HelpCenter[]{new HelpCenter("Okurkent Dijital nedir?", "Okurkent Dijital, kitapkurtları için yüzlerce e-kitabı kullanıma sunar, dilerseniz Okurkent puanlarınızla dilerseniz aylık veya yıllık abonelik modeliyle Okurkent Dijital'nu kullanabilirsiniz. Her geçen gün e-kitap veritabanımızla sizi de aramızda görmek isteriz."), new HelpCenter("Nasıl abone olabilirim?", "Okurkent Dijital'a ister Okurkent puanlarınızla ister Apple ya da Google ödemesi aracılığı ile abone olabilirsiniz."), new HelpCenter("Kitaplar için ayrıca ücret ödeyecek miyim?", "Hayır. Okurkent Dijital aboneliğiniz boyunca dilediğiniz zaman sınırsız sürede kitap okuyabilirsiniz."), new HelpCenter("Ne tür e-kitaplar var?", "Klasiklerden felsefe metinlerine yüzlerce e-kitap veritabanımızda mevcut. Her gün artan kitaplarla siz kitapkurtlarına en iyi deneyimi sağlamak için çalışıyoruz."), new HelpCenter("Kitapları internet olmadan okuyabilir miyim?", "Evet. Bunun için kitap detay sayfasındaki İndir'e basmanız yeterli. İndirdiğiniz kitapları Kitaplık sekmesinde bulabilirsiniz."), new HelpCenter("E-kitaplar internetimi tüketir mi?", "Filmler kadar olmasa da e-kitaplar da internet paketinizden bir miktar kullanır. Bunu engellemek için WiFi bağlantısı aktifken indirme yapabilirsiniz. Ayarlar sekmesinde, indirmeyi yalnızca WiFi açıkken yapmayı seçebilirsiniz."), new HelpCenter("İndirdiğim kitapları silebilir miyim?", "Evet. Cihazınızda yer açmak için Ayarlar sekmesinde indirilen kitapları silebilirsiniz. Daha sonra tekrar indirmeniz mümkün."), new HelpCenter("Okurkent Dijital'ı arkadaşımla birlikte kullanabilir miyim?", "Okurkent Dijital uygulamasını aynı ayna yalnızca 1 kullanıcı kullanabilir. Hesabınızı paylaşabilirsiniz ancak aynı anda okuma yapamazsınız.")});
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view and its adapter be collected while the
        // fragment object itself stays alive, for example on the back stack.
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.p("view", view);
        int i = R.id.recycler_help_center;
        RecyclerView recyclerView = (RecyclerView) z_2.n(view, i);
        // If the layout lacks this ID, the fragment fails at once with the ID's resource name
        // instead of a null dereference later.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The binding is created only after the recycler check has passed, so it never holds a
        // null recycler.
        this.binding = new FrameRecyclerBinding((FrameLayout) view, recyclerView, 3);
        this.adapter = new SearchAdapter(1);
        FrameRecyclerBinding frameRecyclerBinding = this.binding;
        i_2.k(frameRecyclerBinding);
        frameRecyclerBinding.recyclerView.setAdapter(this.adapter);
        SearchAdapter searchAdapter = this.adapter;
        // adapter was assigned just above, so the list is submitted on every view creation.
        if (searchAdapter != null) {
            searchAdapter.submitList(this.helpItems);
        }
    }
}
