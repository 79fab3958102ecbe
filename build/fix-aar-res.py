#!/usr/bin/env python3
"""Rewrites the aapt2-only syntax in an unpacked AAR's res/ folder into what Debian's aapt 1 reads."""
import pathlib, re, sys

res = pathlib.Path(sys.argv[1])
macros = {}
for f in res.glob("values*/*.xml"):
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text(encoding="utf-8")):
        macros[m.group(1)] = m.group(2).strip()

fractions = set()
for f in res.glob("values*/*.xml"):
    fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', f.read_text(encoding="utf-8")))

for f in res.rglob("*.xml"):
    text = original = f.read_text(encoding="utf-8")
    folder = f.parent.name
    if folder.startswith("values"):
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
        # aapt 1 links against API 29, which has no lStar: a stand-in attr keeps the styleable index's name
        if 'name="android:lStar"' in text:
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
            text = text.replace("<resources>", '<resources>\n<attr name="android_lStar" format="float"/>', 1)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    for name in fractions:
        text = text.replace("@dimen/" + name + "<", "@fraction/" + name + "<").replace('"@dimen/' + name + '"', '"@fraction/' + name + '"')
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    if text != original:
        f.write_text(text, encoding="utf-8")
